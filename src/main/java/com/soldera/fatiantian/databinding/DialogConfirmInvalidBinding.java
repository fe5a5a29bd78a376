/*
 * Binds the dialog_confirm_invalid layout, a RelativeLayout root with six required children: a
 * plain View, a ShapeView, two ShapeTextView controls and two AutoGoneTextView texts. inflate
 * builds the tree and bind resolves every child by id, throwing on the first absent one, so a
 * returned binding has all six fields set, and they stay fixed afterwards.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogConfirmInvalidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeView process;

  @NonNull
  public final ShapeTextView tvBottomLeft;

  @NonNull
  public final ShapeTextView tvBottomRight;

  @NonNull
  public final AutoGoneTextView tvContent;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogConfirmInvalidBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ShapeView process, @NonNull ShapeTextView tvBottomLeft,
      @NonNull ShapeTextView tvBottomRight, @NonNull AutoGoneTextView tvContent,
      @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.process = process;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is left to addView so that
    // the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_confirm_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run line, process, tvBottomLeft, tvBottomRight, tvContent, tvTitle; for a layout
    // missing both tvContent and tvTitle, four finds succeed and the error names tvContent, the id
    // set just before the failed find.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.process;
      ShapeView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      ShapeTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      ShapeTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AutoGoneTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type raises ClassCastException here,
      // after all finds have succeeded.
      return new DialogConfirmInvalidBinding((RelativeLayout) rootView, line, process, tvBottomLeft,
          tvBottomRight, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
