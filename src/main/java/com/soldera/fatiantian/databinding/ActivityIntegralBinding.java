/*
 * Collects the views of the activity_integral layout: text views, two RecyclerViews, two
 * constraint Groups, a LinearLayout, image and shape backgrounds, a SmartRefreshLayout and the
 * title bar. inflate turns the layout into a view tree and passes its root to bind. bind finds
 * each of the seventeen children by id, in field order, and builds the binding only when every
 * lookup succeeds. The first absent view stops the search and is named in a NullPointerException,
 * so the public fields are never null on a returned object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView integralDetail;

  @NonNull
  public final TextView integralRole;

  /**
   * The field name is camelCase, but bind looks it up under the layout id iv_top_bg.
   */
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Found by id under the root like the other children; it is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A ConstraintLayout Group draws nothing of its own. Visibility set on it is applied to the
   * views it references.
   */
  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView storeMore;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final LinearLayout taskDesc;

  /**
   * Same kind of helper as storeGroup, referencing whichever views the layout assigns to it.
   */
  @NonNull
  public final Group taskGroup;

  @NonNull
  public final TextView taskMore;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeView topBg1;

  /**
   * Private, so a binding exists only through bind, and bind has checked every argument for null
   * first.
   */
  private ActivityIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentBg, @NonNull TextView desc, @NonNull RecyclerView goodsRv,
      @NonNull TextView integral, @NonNull TextView integralDetail, @NonNull TextView integralRole,
      @NonNull ImageView ivTopBg, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Group storeGroup,
      @NonNull TextView storeMore, @NonNull TextView storeTitle, @NonNull LinearLayout taskDesc,
      @NonNull Group taskGroup, @NonNull TextView taskMore, @NonNull RecyclerView taskRv,
      @NonNull CommonTitleBar titleBar, @NonNull ShapeView topBg1) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.desc = desc;
    this.goodsRv = goodsRv;
    this.integral = integral;
    this.integralDetail = integralDetail;
    this.integralRole = integralRole;
    this.ivTopBg = ivTopBg;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.storeGroup = storeGroup;
    this.storeMore = storeMore;
    this.storeTitle = storeTitle;
    this.taskDesc = taskDesc;
    this.taskGroup = taskGroup;
    this.taskMore = taskMore;
    this.taskRv = taskRv;
    this.titleBar = titleBar;
    this.topBg1 = topBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a ConstraintLayout, because bind casts it without a check.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id left in 'id'.
    int id;
    // The block label and the String declared after the block share the name missingId. Labels and
    // variables live in different namespaces, so both compile.
    missingId: {
      id = R.id.contentBg;
      ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integralDetail;
      TextView integralDetail = ViewBindings.findChildViewById(rootView, id);
      if (integralDetail == null) {
        break missingId;
      }

      id = R.id.integralRole;
      TextView integralRole = ViewBindings.findChildViewById(rootView, id);
      if (integralRole == null) {
        break missingId;
      }

      // The only id here that does not match its field name: iv_top_bg fills ivTopBg.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The root doubles as main, with no lookup and no null check. The cast throws
      // ClassCastException for any other root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Group extends View, so findChildViewById returns it like any other child, and a missing
      // Group is reported the same way.
      id = R.id.storeGroup;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.storeMore;
      TextView storeMore = ViewBindings.findChildViewById(rootView, id);
      if (storeMore == null) {
        break missingId;
      }

      id = R.id.storeTitle;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.taskDesc;
      LinearLayout taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.taskGroup;
      Group taskGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup == null) {
        break missingId;
      }

      id = R.id.taskMore;
      TextView taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBg1;
      ShapeView topBg1 = ViewBindings.findChildViewById(rootView, id);
      if (topBg1 == null) {
        break missingId;
      }

      // All seventeen lookups passed. The root fills both rootView and main.
      return new ActivityIntegralBinding((ConstraintLayout) rootView, contentBg, desc, goodsRv,
          integral, integralDetail, integralRole, ivTopBg, main, refreshLayout, storeGroup,
          storeMore, storeTitle, taskDesc, taskGroup, taskMore, taskRv, titleBar, topBg1);
    }
    // Example: if contentBg through taskRv are all present but titleBar is not, id still holds
    // R.id.titleBar. getResourceName then yields its full name in package:type/entry form, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
