/*
 * Binds the fragment_not_invoced_order layout, rooted at a ConstraintLayout, to six typed child
 * references: a plain View, a ShapeTextView, two TextViews, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind. bind looks up the ids in a fixed order
 * and returns an instance only when all six are present; otherwise it throws with the first
 * missing id's name.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNotInvocedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so an element of any class with id bottomView satisfies the lookup.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ShapeTextView go;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tips;

  /**
   * price and tips are both TextView, so swapping them in bind's call would still compile but
   * would bind each field to the other view.
   */
  private FragmentNotInvocedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ShapeTextView go, @NonNull TextView price,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.go = go;
    this.price = price;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotInvocedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotInvocedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind to cast. Attaching
    // happens through addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_not_invoced_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotInvocedOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.bottomView;
      // With View as the target type this assignment cannot fail on class, unlike the typed
      // lookups after it.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.go;
      ShapeTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentNotInvocedOrderBinding((ConstraintLayout) rootView, bottomView, go, price,
          recyclerView, refreshLayout, tips);
    }
    // Example: if tips is the only absent view, the first five checks pass, id ends as R.id.tips
    // and the message names a package:id/tips resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
