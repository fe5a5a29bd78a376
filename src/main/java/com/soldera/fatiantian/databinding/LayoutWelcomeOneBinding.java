/*
 * Wraps the layout_welcome_one tree, whose ShapeLinearLayout root is the only view exposed.
 * inflate builds the tree and passes it to bind, which needs no child lookups.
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

public final class LayoutWelcomeOneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private LayoutWelcomeOneBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welcome_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeOneBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a message naming rootView, rather than producing a
    // holder around null. A non-null root of another type throws ClassCastException in the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWelcomeOneBinding((ShapeLinearLayout) rootView);
  }
}
