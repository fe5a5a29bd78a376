/*
 * Binds the activity_appointment layout, which holds three text inputs, two shaped containers, a
 * submit view and a title bar, to typed fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up seven children by id in order, uses the root itself as
 * main, and throws with the resource name of the first child it cannot find. A returned instance
 * therefore has every field non-null.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etContent, etPhone and etType are typed as EditText. A view with one of these ids but an
   * unrelated class would throw ClassCastException at its assignment in bind.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etType;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeLinearLayout slContent;

  @NonNull
  public final ShapeLinearLayout slTitle;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null.
   */
  private ActivityAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull EditText etType,
      @NonNull ConstraintLayout main, @NonNull ShapeLinearLayout slContent,
      @NonNull ShapeLinearLayout slTitle, @NonNull ShapeTextView submit,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.etType = etType;
    this.main = main;
    this.slContent = slContent;
    this.slTitle = slTitle;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the root through
   * addView.
   */
  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout root, not parent, while still
    // letting parent shape its layout params.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so at a break it names the missing view.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      // main is taken from the root between the etType and slContent lookups. Its only possible
      // failure is a ClassCastException, so id is not updated here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.slContent;
      ShapeLinearLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.slTitle;
      ShapeLinearLayout slTitle = ViewBindings.findChildViewById(rootView, id);
      if (slTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out of the block.
      return new ActivityAppointmentBinding((ConstraintLayout) rootView, etContent, etPhone, etType,
          main, slContent, slTitle, submit, titleBar);
    }
    // If etPhone is absent, the block breaks with id equal to R.id.etPhone and the message names
    // id/etPhone. etType and the views after it are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
