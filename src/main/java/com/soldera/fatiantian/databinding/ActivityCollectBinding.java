/*
 * Binds the activity_collect layout's ViewPager, TabLayout, select-all CheckBox, two bottom
 * ShapeTextViews and title bar to typed fields. inflate builds the layout unattached, optionally
 * adds it to a parent, and delegates to bind. bind looks up six children in a fixed order. The
 * first missing child ends the search with a NullPointerException naming its id, so a returned
 * binding never holds a null view.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the id's own name, mViewPager, because binding field names follow the ids used
   * in bind.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBottomLeft;

  @NonNull
  public final ShapeTextView tvBottomRight;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull ConstraintLayout main, @NonNull CheckBox selectAll, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBar titleBar, @NonNull ShapeTextView tvBottomLeft,
      @NonNull ShapeTextView tvBottomRight) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.main = main;
    this.selectAll = selectAll;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the child that was not
      // found.
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, after mViewPager has already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.selectAll;
      // A view with this id that is not a CheckBox fails with ClassCastException at this
      // assignment instead of breaking.
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      ShapeTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      ShapeTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view; rootView is cast once more for the
      // private root field.
      return new ActivityCollectBinding((ConstraintLayout) rootView, mViewPager, main, selectAll,
          tabLayout, titleBar, tvBottomLeft, tvBottomRight);
    }
    // With every child present except tvBottomRight, id holds R.id.tvBottomRight and the message
    // ends with id/tvBottomRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
