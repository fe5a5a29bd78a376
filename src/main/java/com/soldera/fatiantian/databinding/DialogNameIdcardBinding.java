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

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogNameIdcardBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView contentBg;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ShapeEditText idCardEt;

  @NonNull
  public final ShapeEditText nameEt;

  @NonNull
  public final ShapeConstraintLayout topBg;

  @NonNull
  public final ShapeTextView tvBottomLeft;

  @NonNull
  public final ShapeTextView tvBottomRight;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogNameIdcardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView contentBg,
      @NonNull ImageView heart, @NonNull ShapeEditText idCardEt, @NonNull ShapeEditText nameEt,
      @NonNull ShapeConstraintLayout topBg, @NonNull ShapeTextView tvBottomLeft,
      @NonNull ShapeTextView tvBottomRight, @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.heart = heart;
    this.idCardEt = idCardEt;
    this.nameEt = nameEt;
    this.topBg = topBg;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself. If attachToParent is true the root
    // is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_name_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameIdcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in order. If nameEt is missing, contentBg, heart and idCardEt succeed, id
    // is set to R.id.nameEt, and the break leaves topBg and the later views unchecked.
    missingId: {
      id = R.id.contentBg;
      ShapeView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      ShapeEditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      ShapeEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeConstraintLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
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

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type throws a
      // ClassCastException even when all children were found.
      return new DialogNameIdcardBinding((ConstraintLayout) rootView, contentBg, heart, idCardEt,
          nameEt, topBg, tvBottomLeft, tvBottomRight, tvTitle);
    }
    // id still holds the failing lookup's value because each assignment comes before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
