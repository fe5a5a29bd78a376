/*
 * Binds the children of the activity_invoice_title_list layout to typed public fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds the four required
 * children by id in a fixed order and hands them, with the root, to the private constructor. If
 * any child is missing, bind throws naming the first missing id, so no partly filled instance is
 * ever returned.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addTitleBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Reached only from bind after every lookup has succeeded, so each field of an instance is set
   * and non-null.
   */
  private ActivityInvoiceTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addTitleBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.addTitleBtn = addTitleBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build layout params
    // for the root. The add happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error below.
    int id;
    // Because the order is fixed, if recyclerView and titleBar are both absent, the break leaves
    // id at recyclerView and only that name is reported.
    missingId: {
      id = R.id.addTitleBtn;
      ShapeTextView addTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTitleBtn == null) {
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

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root given to bind
      // is not a ConstraintLayout.
      return new ActivityInvoiceTitleListBinding((ConstraintLayout) rootView, addTitleBtn,
          recyclerView, refreshLayout, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
