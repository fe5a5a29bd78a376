/*
 * Binds the dialog_comment_input layout, a FrameLayout root holding a ShapeEditText, two
 * AppCompatImageViews and a ShapeableImageView. The inflate overloads funnel into bind, which
 * requires all four children by id before building the binding; callers then work with the views
 * through the public final fields, which the private constructor sets once.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeEditText;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeEditText etComment;

  @NonNull
  public final AppCompatImageView ivCommentImage;

  @NonNull
  public final ShapeableImageView ivCommentThumb;

  @NonNull
  public final AppCompatImageView ivDeleteCommentThumb;

  private DialogCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeEditText etComment, @NonNull AppCompatImageView ivCommentImage,
      @NonNull ShapeableImageView ivCommentThumb,
      @NonNull AppCompatImageView ivDeleteCommentThumb) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivCommentImage = ivCommentImage;
    this.ivCommentThumb = ivCommentThumb;
    this.ivDeleteCommentThumb = ivDeleteCommentThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the return value is the dialog's own root, not the parent; the
    // manual addView keeps that while still attaching on request.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four required ids are checked as etComment, ivCommentImage, ivCommentThumb,
    // ivDeleteCommentThumb. Since id is rewritten before each find, a layout lacking only
    // ivCommentThumb leaves the block after two successes with id equal to that view's id.
    missingId: {
      id = R.id.etComment;
      ShapeEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      AppCompatImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivCommentThumb;
      ShapeableImageView ivCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumb == null) {
        break missingId;
      }

      id = R.id.ivDeleteCommentThumb;
      AppCompatImageView ivDeleteCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCommentThumb == null) {
        break missingId;
      }

      return new DialogCommentInputBinding((FrameLayout) rootView, etComment, ivCommentImage,
          ivCommentThumb, ivDeleteCommentThumb);
    }
    // The name is resolved through the root's Resources, so the message shows the id's entry name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
