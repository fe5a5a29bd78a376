/*
 * Binds the header_message layout, inflating it or adopting a given view, and exposes six required
 * children: a count text, an icon and an enclosing ShapeLinearLayout under the comment ids, and
 * the same three kinds under the zan ids. The private constructor is reached only through bind,
 * which supplies every field. A returned binding therefore has all six views, and each one sits
 * below the ConstraintLayout root.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView commentCount;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final ShapeLinearLayout commentLayout;

  @NonNull
  public final ShapeTextView zanCount;

  @NonNull
  public final ImageView zanIv;

  @NonNull
  public final ShapeLinearLayout zanLayout;

  private HeaderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView commentCount, @NonNull ImageView commentIv,
      @NonNull ShapeLinearLayout commentLayout, @NonNull ShapeTextView zanCount,
      @NonNull ImageView zanIv, @NonNull ShapeLinearLayout zanLayout) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentIv = commentIv;
    this.commentLayout = commentLayout;
    this.zanCount = zanCount;
    this.zanIv = zanIv;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_message, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating with false, keeps root pointing at the layout's own root;
      // inflating with true would make the inflater return the parent, and bind would then search
      // the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the constructor's argument order: if both commentIv and zanIv are absent, the
    // block breaks at commentIv and zanIv is never looked up.
    missingId: {
      id = R.id.commentCount;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id but another class throws ClassCastException instead of breaking out.
      ShapeTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentIv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ShapeLinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.zanCount;
      ShapeTextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      id = R.id.zanIv;
      ImageView zanIv = ViewBindings.findChildViewById(rootView, id);
      if (zanIv == null) {
        break missingId;
      }

      id = R.id.zanLayout;
      ShapeLinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      return new HeaderMessageBinding((ConstraintLayout) rootView, commentCount, commentIv,
          commentLayout, zanCount, zanIv, zanLayout);
    }
    // The exception message carries the resource name of the id left in id by the last lookup that
    // ran, for example commentLayout if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
