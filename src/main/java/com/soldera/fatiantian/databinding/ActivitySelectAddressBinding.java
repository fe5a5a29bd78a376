/*
 * Gives typed access to the views of the activity_select_address layout. Both inflate overloads
 * end in bind, and a caller may also pass an already inflated root to bind directly. bind checks
 * seven child ids in a fixed order and throws at the first one it cannot find. Only when every
 * view is present does it build the holder, whose fields are final and never null.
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
import com.soldera.fatiantian.view.SideBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fourView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView oneView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final ShapeTextView sideBarTv;

  @NonNull
  public final RecyclerView threeView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView twoView;

  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fourView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView oneView, @NonNull SideBar sideBar, @NonNull ShapeTextView sideBarTv,
      @NonNull RecyclerView threeView, @NonNull CommonTitleBar titleBar,
      @NonNull RecyclerView twoView) {
    this.rootView = rootView;
    this.fourView = fourView;
    this.main = main;
    this.oneView = oneView;
    this.sideBar = sideBar;
    this.sideBarTv = sideBarTv;
    this.threeView = threeView;
    this.titleBar = titleBar;
    this.twoView = twoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflater has no parent to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. That way it returns
    // the layout's own root, not the parent, and bind gets the view it expects. The manual addView
    // then does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so when a check breaks out, id still holds the view
    // that was absent. Because the order is fixed, only the first gap is reported: with oneView
    // and twoView both missing, the message names oneView.
    missingId: {
      id = R.id.fourView;
      RecyclerView fourView = ViewBindings.findChildViewById(rootView, id);
      if (fourView == null) {
        break missingId;
      }

      // main is not looked up; it is the root itself. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.oneView;
      RecyclerView oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.sideBarTv;
      ShapeTextView sideBarTv = ViewBindings.findChildViewById(rootView, id);
      if (sideBarTv == null) {
        break missingId;
      }

      id = R.id.threeView;
      RecyclerView threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.twoView;
      RecyclerView twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, fourView, main, oneView,
          sideBar, sideBarTv, threeView, titleBar, twoView);
    }
    // Converts the id left by the failed check into its resource name, so the exception names a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
