/*
 * Wraps the dialog_complete_task layout with no child references: the binding carries only its
 * LinearLayout root, so bind does no id lookups.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldera.fatiantian.R;

public final class DialogCompleteTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogCompleteTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_complete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteTaskBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only place a null root becomes a
    // NullPointerException with a message; the cast below would let null pass through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCompleteTaskBinding((LinearLayout) rootView);
  }
}
