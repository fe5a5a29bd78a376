/*
 * Binds the dispute record list layout, whose root is a ConstraintLayout, to typed fields for its
 * search text, list, refresh wrapper, state container and title bar. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id, stops with a
 * NullPointerException naming the first id it cannot find, and otherwise fills the private
 * constructor. As a result, every field of a returned instance is non-null, and main is simply the
 * root view again.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and set only by the private constructor, which bind calls after all of its
 * null checks have passed.
 */
public final class ActivityDisputeRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityDisputeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearch, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout stateLayout, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisputeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not parent, is returned; with attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_dispute_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisputeRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the view that was not found, and the code
    // after it turns that id into the exception message.
    missingId: {
      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // main is the root itself, cast rather than searched for, because the lookups only search
      // below the root; a root of another type throws ClassCastException here, after etSearch has
      // been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      FrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDisputeRecordListBinding((ConstraintLayout) rootView, etSearch, main,
          recyclerView, refreshLayout, stateLayout, titleBar);
    }
    // Builds a readable name such as one ending in ":id/recyclerView" from the id that failed, so
    // the error points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
