/*
 * Binds the layout_welcome_three tree, exposing its ShapeConstraintLayout root and a ShapeTextView
 * named goBtn. Both inflate overloads create the tree and call bind. bind finds goBtn by ID and
 * throws a NullPointerException naming it when it is absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutWelcomeThreeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView goBtn;

  private LayoutWelcomeThreeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView goBtn) {
    this.rootView = rootView;
    this.goBtn = goBtn;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params but is attached only through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_welcome_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goBtn;
      ShapeTextView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      // The root is cast only after goBtn is found, so a root of another type yields
      // ClassCastException rather than the missing-ID error.
      return new LayoutWelcomeThreeBinding((ShapeConstraintLayout) rootView, goBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
