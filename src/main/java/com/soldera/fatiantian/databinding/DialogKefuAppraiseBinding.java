package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogKefuAppraiseBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeView contentView;

  @NonNull
  public final AutoGoneTextView dest1;

  @NonNull
  public final AutoGoneTextView dest2;

  @NonNull
  public final ShapeTextView tvBottomCenter;

  @NonNull
  public final AutoGoneTextView tvContent;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogKefuAppraiseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4,
      @NonNull ImageView close, @NonNull ShapeView contentView, @NonNull AutoGoneTextView dest1,
      @NonNull AutoGoneTextView dest2, @NonNull ShapeTextView tvBottomCenter,
      @NonNull AutoGoneTextView tvContent, @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.close = close;
    this.contentView = contentView;
    this.dest1 = dest1;
    this.dest2 = dest2;
    this.tvBottomCenter = tvBottomCenter;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root gets no container layout params and the caller
   * must add it to a parent itself.
   */
  @NonNull
  public static DialogKefuAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKefuAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, which bind needs. When
    // attachToParent is true the view is added to parent afterwards, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.dialog_kefu_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKefuAppraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With eleven lookups, a tree missing both btn3 and tvTitle reports only btn3, because the
    // block is left at the first null and later ids are never checked.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentView;
      ShapeView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dest1;
      AutoGoneTextView dest1 = ViewBindings.findChildViewById(rootView, id);
      if (dest1 == null) {
        break missingId;
      }

      id = R.id.dest2;
      AutoGoneTextView dest2 = ViewBindings.findChildViewById(rootView, id);
      if (dest2 == null) {
        break missingId;
      }

      id = R.id.tvBottomCenter;
      ShapeTextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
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

      // The root is passed with a cast, so a layout whose root is not a RelativeLayout fails here
      // rather than during the lookups.
      return new DialogKefuAppraiseBinding((RelativeLayout) rootView, btn1, btn2, btn3, btn4, close,
          contentView, dest1, dest2, tvBottomCenter, tvContent, tvTitle);
    }
    // This line is reached only after a break, so id names the first missing view. getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
