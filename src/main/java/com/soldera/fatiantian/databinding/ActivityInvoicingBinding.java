/*
 * Binds the children of the activity_invoicing layout, including an included sub-layout, to typed
 * public fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * twelve children by id in a fixed order, wraps the included one through
 * LayoutWriteInvoiceTitleBinding.bind and passes everything to the private constructor. If any
 * lookup finds nothing, bind throws naming that id and no instance is made.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityInvoicingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ShapeTextView go;

  /**
   * Holds the root view itself, so main and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView normal;

  @NonNull
  public final TextView price;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ShapeTextView special;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeConstraintLayout topView;

  @NonNull
  public final ShapeFrameLayout writeFl;

  /**
   * Holds the binding object built by LayoutWriteInvoiceTitleBinding.bind from the view with id
   * writeLayout, not that view itself.
   */
  @NonNull
  public final LayoutWriteInvoiceTitleBinding writeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private ActivityInvoicingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ShapeTextView go, @NonNull ConstraintLayout main, @NonNull ShapeTextView normal,
      @NonNull TextView price, @NonNull View spaceView, @NonNull ShapeTextView special,
      @NonNull TabLayout tabLayout, @NonNull TextView tips, @NonNull CommonTitleBar titleBar,
      @NonNull ShapeConstraintLayout topView, @NonNull ShapeFrameLayout writeFl,
      @NonNull LayoutWriteInvoiceTitleBinding writeLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.go = go;
    this.main = main;
    this.normal = normal;
    this.price = price;
    this.spaceView = spaceView;
    this.special = special;
    this.tabLayout = tabLayout;
    this.tips = tips;
    this.titleBar = titleBar;
    this.topView = topView;
    this.writeFl = writeFl;
    this.writeLayout = writeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked, so attachToParent
    // true needs a non-null parent. parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_invoicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error below.
    int id;
    // With the fixed order, a layout lacking both price and tips stops at price, so the message
    // names price and tips is never checked.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.go;
      ShapeTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so main adds no failure case. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the later lookups
      // run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.normal;
      ShapeTextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.special;
      ShapeTextView special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topView;
      ShapeConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.writeFl;
      ShapeFrameLayout writeFl = ViewBindings.findChildViewById(rootView, id);
      if (writeFl == null) {
        break missingId;
      }

      id = R.id.writeLayout;
      // Typed as a plain View; its own children are resolved by the nested bind below, which runs
      // only once this null check passes.
      View writeLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeLayout == null) {
        break missingId;
      }
      LayoutWriteInvoiceTitleBinding binding_writeLayout = LayoutWriteInvoiceTitleBinding.bind(writeLayout);

      // main and the cast root are the same object, passed in two argument positions.
      return new ActivityInvoicingBinding((ConstraintLayout) rootView, bottomView, go, main,
          normal, price, spaceView, special, tabLayout, tips, titleBar, topView, writeFl,
          binding_writeLayout);
    }
    // Reached only through a break, so id holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
