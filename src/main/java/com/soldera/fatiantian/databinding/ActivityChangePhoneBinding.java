/*
 * Binds the activity_change_phone layout's two ShapeEditText inputs, its two TextViews, a
 * ShapeTextView and a title bar to typed fields. inflate creates the layout without letting the
 * inflater attach it, then calls bind. bind looks up six children by id in declaration order. The
 * first one absent ends the search with a NullPointerException carrying its resource name;
 * otherwise the returned binding has every field set.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * Bindings come only from bind, since the constructor is private, and their final fields keep the
 * same view references for the binding's whole life.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etCode;

  @NonNull
  public final ShapeEditText etPhone;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etCode, @NonNull ShapeEditText etPhone, @NonNull TextView getCode,
      @NonNull ConstraintLayout main, @NonNull ShapeTextView submit, @NonNull TextView title,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getCode = getCode;
    this.main = main;
    this.submit = submit;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView, so a parent is required for
   * attaching.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.etCode;
      // findChildViewById returns null instead of throwing when the id is absent, and the break
      // then reports R.id.etCode.
      ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      // main is the root view cast, not a child lookup, so it cannot trigger a break and leaves id
      // unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every local here has passed its null check, matching the NonNull fields of the binding.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, etCode, etPhone, getCode,
          main, submit, title, titleBar);
    }
    // If etCode and etPhone exist but getCode does not, id still holds R.id.getCode, and the
    // message ends with that name, id/getCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
