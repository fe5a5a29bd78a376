/*
 * Binds the dialog_item_select_child_layout layout: a LinearLayout root holding one
 * AutoGoneTextView named tvName. inflate builds the view and calls bind, which looks up that one
 * child and builds the binding only if it exists.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.soldera.common.weight.AutoGoneTextView;

public final class DialogItemSelectChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoGoneTextView tvName;

  private DialogItemSelectChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoGoneTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent without attaching gives the root the parent's layout params; the optional
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_item_select_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectChildLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.tvName when the exception is built, so the
    // message always names that view.
    int id;
    missingId: {
      id = R.id.tvName;
      AutoGoneTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of the wrong type fails here
      // with ClassCastException.
      return new DialogItemSelectChildLayoutBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
