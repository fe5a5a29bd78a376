/*
 * Binds the feedback layout, a ConstraintLayout root that holds a description, a content input, an
 * image list, two ShapeLinearLayout sections, a submit button, a nested result container and a
 * title bar. bind searches for each view by id in a fixed order and builds the binding only when
 * all of them exist; the first id it cannot find ends binding with a NullPointerException naming
 * that resource. main needs no search, because it is the root view cast to its own type.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Fields are final and non-null, because the private constructor is reached only from bind once
 * every lookup has succeeded.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A second ConstraintLayout found by id inside the root, distinct from main; both share a type,
   * so the constructor's argument order alone keeps them apart.
   */
  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final ShapeLinearLayout slContent;

  @NonNull
  public final ShapeLinearLayout slPhone;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Typed as plain View, so it offers only View methods; bind does no cast or check beyond the
   * null test.
   */
  @NonNull
  public final View topViewBg;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull EditText etContent, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout resultView, @NonNull RecyclerView rvAddImage,
      @NonNull ShapeLinearLayout slContent, @NonNull ShapeLinearLayout slPhone,
      @NonNull ShapeTextView submit, @NonNull TextView timeTv, @NonNull TextView title,
      @NonNull CommonTitleBar titleBar, @NonNull View topViewBg) {
    this.rootView = rootView;
    this.desc = desc;
    this.etContent = etContent;
    this.main = main;
    this.resultView = resultView;
    this.rvAddImage = rvAddImage;
    this.slContent = slContent;
    this.slPhone = slPhone;
    this.submit = submit;
    this.timeTv = timeTv;
    this.title = title;
    this.titleBar = titleBar;
    this.topViewBg = topViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; it is then
    // attached by hand only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block at any point leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root cast runs only after desc and etContent have been found, so a layout missing
      // either one reports the NullPointerException even if its root is of the wrong type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.resultView;
      ConstraintLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Like every lookup here, this fails only if no descendant carries the id; a view with that
      // id but another class would fail at the assignment with a ClassCastException instead.
      id = R.id.rvAddImage;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.slContent;
      ShapeLinearLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.slPhone;
      ShapeLinearLayout slPhone = ViewBindings.findChildViewById(rootView, id);
      if (slPhone == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.topViewBg;
      View topViewBg = ViewBindings.findChildViewById(rootView, id);
      if (topViewBg == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters, since desc, timeTv and title
      // are all TextViews and a swap would still compile.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, desc, etContent, main,
          resultView, rvAddImage, slContent, slPhone, submit, timeTv, title, titleBar, topViewBg);
    }
    // Reached only through a break; getResourceName turns the failed id into a name such as one
    // ending in ":id/submit" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
