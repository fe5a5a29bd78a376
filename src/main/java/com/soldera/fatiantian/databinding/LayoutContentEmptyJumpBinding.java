/*
 * Binds the layout_content_empty_jump tree, exposing an image, a title, a ShapeTextView named
 * tvBottom, and the LinearLayout root itself as main. inflate creates the tree and delegates to
 * bind. bind resolves the three children in the order iv, title, tvBottom, stops at the first one
 * absent, and reports its resource name in a NullPointerException.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutContentEmptyJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Not a child: bind fills it with the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView tvBottom;

  private LayoutContentEmptyJumpBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout main, @NonNull TextView title, @NonNull ShapeTextView tvBottom) {
    this.rootView = rootView;
    this.iv = iv;
    this.main = main;
    this.title = title;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentEmptyJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentEmptyJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_empty_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentEmptyJumpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast between the iv and title lookups. With iv present, a root that is not a
      // LinearLayout throws ClassCastException here before title is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      // The generic lookup is cast to the declared type on assignment. A view with this ID that is
      // not a ShapeTextView throws ClassCastException, not the missing-ID exception.
      ShapeTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new LayoutContentEmptyJumpBinding((LinearLayout) rootView, iv, main, title, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
