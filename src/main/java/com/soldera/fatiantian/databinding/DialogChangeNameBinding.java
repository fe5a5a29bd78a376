/*
 * Wraps the dialog_change_name layout: a FrameLayout root with a close image, a ShapeEditText, a
 * ShapeTextView and an AutoGoneTextView title. inflate produces the view tree and bind fills the
 * four fields, so code holding the binding reaches each view directly without further lookups.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeEditText etComment;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogChangeNameBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ShapeEditText etComment, @NonNull ShapeTextView submit,
      @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.etComment = etComment;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root itself;
    // attaching through inflate would return the parent instead, which the FrameLayout cast in
    // bind is not written for.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run close, etComment, submit, tvTitle; a missing etComment is reported even when
    // submit and tvTitle are also absent, because the block exits at the first null.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etComment;
      ShapeEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four finds succeeded, so no constructor argument is null.
      return new DialogChangeNameBinding((FrameLayout) rootView, close, etComment, submit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
