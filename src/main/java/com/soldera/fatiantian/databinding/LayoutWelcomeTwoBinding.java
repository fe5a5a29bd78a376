/*
 * Wraps the layout_welcome_two tree and exposes only its ShapeLinearLayout root. inflate creates
 * the tree, and bind wraps it without any child lookups.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class LayoutWelcomeTwoBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private LayoutWelcomeTwoBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, which bind
    // casts. Adding it to the parent happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_welcome_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeTwoBinding bind(@NonNull View rootView) {
    // A null root is rejected with a rootView message before the cast. A root of another type
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWelcomeTwoBinding((ShapeLinearLayout) rootView);
  }
}
