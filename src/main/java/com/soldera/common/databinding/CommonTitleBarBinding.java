/*
 * Binds the common_title_bar layout's seven required children to typed fields on a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind; bind can also be called alone on an existing view. Every child is looked up
 * beneath the root before the private constructor runs, so an instance exists only when all seven
 * were found.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.hjq.shape.view.ShapeTextView;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as ImageView, so any ImageView subclass under this id satisfies the lookup;
   * ivTitleBack, by contrast, must be an AppCompatImageView.
   */
  @NonNull
  public final ImageView centerBtn;

  @NonNull
  public final ShapeTextView centerRed;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final LinearLayoutCompat layoutTitleRight;

  /**
   * Typed as plain View, so a view of any type under the statusBarHolder id passes the lookup.
   */
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerBtn,
      @NonNull ShapeTextView centerRed, @NonNull AppCompatImageView ivTitleBack,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull LinearLayoutCompat layoutTitleRight,
      @NonNull View statusBarHolder, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.centerRed = centerRed;
    this.ivTitleBack = ivTitleBack;
    this.layoutTitleContent = layoutTitleContent;
    this.layoutTitleRight = layoutTitleRight;
    this.statusBarHolder = statusBarHolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params,
    // while addView below does the attaching; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each result is cast to its local variable's type, so a view that is found under this id
      // but has another type throws ClassCastException rather than being reported as missing.
      id = R.id.centerBtn;
      ImageView centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.centerRed;
      ShapeTextView centerRed = ViewBindings.findChildViewById(rootView, id);
      if (centerRed == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_title_content;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.layout_title_right;
      LinearLayoutCompat layoutTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRight == null) {
        break missingId;
      }

      id = R.id.statusBarHolder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups, so a root of
      // another type fails with ClassCastException only once every child has been found.
      return new CommonTitleBarBinding((ConstraintLayout) rootView, centerBtn, centerRed,
          ivTitleBack, layoutTitleContent, layoutTitleRight, statusBarHolder, tvTitle);
    }
    // For example, if layout_title_right and tv_title are both absent, id still holds the
    // layout_title_right id when the block breaks, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
