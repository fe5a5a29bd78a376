/*
 * Binds the empty-card layout, which has an image, a bottom text and the root itself as main.
 * inflate builds the tree and calls bind, which finds iv and tvBottom by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutContentEmptyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Holds the root again, so main and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapeTextView tvBottom;

  private LayoutContentEmptyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout main, @NonNull ShapeTextView tvBottom) {
    this.rootView = rootView;
    this.iv = iv;
    this.main = main;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back; addView attaches
    // it when asked.
    View root = inflater.inflate(R.layout.layout_content_empty_card, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentEmptyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so it cannot trigger the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvBottom;
      ShapeTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new LayoutContentEmptyCardBinding((LinearLayout) rootView, iv, main, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
