/*
 * Wraps the inflated dispute record detail layout, whose root is a ShapeConstraintLayout, and
 * exposes its views as final fields so callers skip repeated id lookups. Both inflate overloads
 * end in bind, which fetches every required child by id in a fixed order, wraps the included
 * bottom section in its own binding, and passes all results to the private constructor. An
 * instance exists only after every lookup has succeeded, so each public field is non-null from the
 * start. The first id that cannot be found stops binding with a NullPointerException naming that
 * resource, so no partly filled binding is ever returned.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.CountDownView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so adding a view to the layout means
 * adding a field, a constructor parameter and a lookup in bind, all three in matching positions.
 */
public final class ActivityDisputeRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as main, because bind passes
   * the root view for both.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view: it wraps the section found under R.id.bottomLayout, so
   * that section's children are reached through this object.
   */
  @NonNull
  public final LayoutDisputeDetailBottomBinding bottomLayout;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView content;

  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final ShapeLinearLayout descLl;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final ImageView ivMediate;

  /**
   * Bound on its own like every other view; nothing in this class links it to tabLayout, so any
   * pairing of pages and tabs has to be set up by the code using the binding.
   */
  @NonNull
  public final ViewPager mViewPager;

  /**
   * Refers to the root itself, not to a child; bind casts rootView for it instead of searching, so
   * main and getRoot() return the same instance.
   */
  @NonNull
  public final ShapeConstraintLayout main;

  @NonNull
  public final TextView mediatorAdept;

  @NonNull
  public final LinearLayout mediatorLl;

  @NonNull
  public final TextView mediatorName;

  @NonNull
  public final ShapeTextView mediatorType;

  @NonNull
  public final TextView money;

  @NonNull
  public final ShapeView moneyBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView seeTotal;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ShapeView success;

  /**
   * Like timeGroup, a ConstraintLayout Group, which changes the visibility of all the views it
   * references together when its own visibility is set.
   */
  @NonNull
  public final Group successGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShapeView tabLayoutBg;

  @NonNull
  public final ShapeView tabLayoutBg2;

  @NonNull
  public final CountDownView time;

  @NonNull
  public final ShapeView timeBg;

  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView timeTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout titleLL;

  /**
   * Private, so only bind creates instances and every argument has already passed its null check;
   * many parameters share a type, such as the many TextViews, so a swapped argument in bind would
   * still compile and quietly point a field at the wrong view.
   */
  private ActivityDisputeRecordDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutDisputeDetailBottomBinding bottomLayout,
      @NonNull TextView caseNumber, @NonNull ImageView clock, @NonNull TextView content,
      @NonNull CoordinatorLayout contentView, @NonNull ShapeLinearLayout descLl,
      @NonNull ShapeableImageView head, @NonNull ImageView ivMediate, @NonNull ViewPager mViewPager,
      @NonNull ShapeConstraintLayout main, @NonNull TextView mediatorAdept,
      @NonNull LinearLayout mediatorLl, @NonNull TextView mediatorName,
      @NonNull ShapeTextView mediatorType, @NonNull TextView money, @NonNull ShapeView moneyBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView seeTotal,
      @NonNull TextView statusTv, @NonNull ShapeView success, @NonNull Group successGroup,
      @NonNull TabLayout tabLayout, @NonNull ShapeView tabLayoutBg, @NonNull ShapeView tabLayoutBg2,
      @NonNull CountDownView time, @NonNull ShapeView timeBg, @NonNull Group timeGroup,
      @NonNull TextView timeTip, @NonNull TextView title, @NonNull CommonTitleBar titleBar,
      @NonNull LinearLayout titleLL) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.caseNumber = caseNumber;
    this.clock = clock;
    this.content = content;
    this.contentView = contentView;
    this.descLl = descLl;
    this.head = head;
    this.ivMediate = ivMediate;
    this.mViewPager = mViewPager;
    this.main = main;
    this.mediatorAdept = mediatorAdept;
    this.mediatorLl = mediatorLl;
    this.mediatorName = mediatorName;
    this.mediatorType = mediatorType;
    this.money = money;
    this.moneyBg = moneyBg;
    this.refreshLayout = refreshLayout;
    this.seeTotal = seeTotal;
    this.statusTv = statusTv;
    this.success = success;
    this.successGroup = successGroup;
    this.tabLayout = tabLayout;
    this.tabLayoutBg = tabLayoutBg;
    this.tabLayoutBg2 = tabLayoutBg2;
    this.time = time;
    this.timeBg = timeBg;
    this.timeGroup = timeGroup;
    this.timeTip = timeTip;
    this.title = title;
    this.titleBar = titleBar;
    this.titleLL = titleLL;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the caller must attach the root itself, for example by handing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityDisputeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own root rather than parent;
    // parent is still passed so the root's layout_ attributes turn into matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_dispute_record_detail, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not only one made by inflate; it must be a
   * ShapeConstraintLayout holding every listed id, or binding fails with a NullPointerException
   * for a missing id or a ClassCastException for a wrong root type.
   */
  @NonNull
  public static ActivityDisputeRecordDetailBinding bind(@NonNull View rootView) {
    // Always holds the id currently being searched, so when a lookup fails and control leaves the
    // block, it still names the missing view for the error message.
    int id;
    // Labelled block used as a jump target: each break skips straight to the throw below it, and
    // the only other way out is the return at its end.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when the id is absent, which is why each result is checked before moving on.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so any failure inside the
      // nested bind surfaces before the later ids are checked.
      LayoutDisputeDetailBottomBinding bindingBottomLayout = LayoutDisputeDetailBottomBinding.bind(bottomLayout);

      id = R.id.caseNumber;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      CoordinatorLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descLl;
      ShapeLinearLayout descLl = ViewBindings.findChildViewById(rootView, id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivMediate;
      ImageView ivMediate = ViewBindings.findChildViewById(rootView, id);
      if (ivMediate == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // No lookup is needed because main is the root view itself, cast to its layout type; the
      // cast throws ClassCastException if the root is another class, and only runs once the ten
      // lookups above it have succeeded.
      ShapeConstraintLayout main = (ShapeConstraintLayout) rootView;

      id = R.id.mediatorAdept;
      TextView mediatorAdept = ViewBindings.findChildViewById(rootView, id);
      if (mediatorAdept == null) {
        break missingId;
      }

      id = R.id.mediatorLl;
      LinearLayout mediatorLl = ViewBindings.findChildViewById(rootView, id);
      if (mediatorLl == null) {
        break missingId;
      }

      id = R.id.mediatorName;
      TextView mediatorName = ViewBindings.findChildViewById(rootView, id);
      if (mediatorName == null) {
        break missingId;
      }

      id = R.id.mediatorType;
      ShapeTextView mediatorType = ViewBindings.findChildViewById(rootView, id);
      if (mediatorType == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyBg;
      ShapeView moneyBg = ViewBindings.findChildViewById(rootView, id);
      if (moneyBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seeTotal;
      TextView seeTotal = ViewBindings.findChildViewById(rootView, id);
      if (seeTotal == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.success;
      ShapeView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.successGroup;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutBg;
      ShapeView tabLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id.tabLayoutBg2;
      ShapeView tabLayoutBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBg2 == null) {
        break missingId;
      }

      id = R.id.time;
      CountDownView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeBg;
      ShapeView timeBg = ViewBindings.findChildViewById(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.timeTip;
      TextView timeTip = ViewBindings.findChildViewById(rootView, id);
      if (timeTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; rootView is cast once more here and also
      // passed as main, so the private root and the public main field hold the same object.
      return new ActivityDisputeRecordDetailBinding((ShapeConstraintLayout) rootView, appBar,
          bindingBottomLayout, caseNumber, clock, content, contentView, descLl, head, ivMediate,
          mViewPager, main, mediatorAdept, mediatorLl, mediatorName, mediatorType, money, moneyBg,
          refreshLayout, seeTotal, statusTv, success, successGroup, tabLayout, tabLayoutBg,
          tabLayoutBg2, time, timeBg, timeGroup, timeTip, title, titleBar, titleLL);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing clock view
    // is reported with a name ending in ":id/clock", which says which view to put back in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null fields; code that binds a layout
    // which may lack some of these views has to catch it, since bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
