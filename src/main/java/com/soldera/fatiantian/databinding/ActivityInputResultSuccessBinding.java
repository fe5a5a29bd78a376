/*
 * Holds the views of the activity_input_result_success layout: three text views, an image view, a
 * ShapeTextView and the title bar. inflate creates the tree from the layout and passes its root to
 * bind. bind looks up the six children in a fixed order. It either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityInputResultSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView lawyerTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView seeDetails;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityInputResultSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView lawyerTitle, @NonNull ConstraintLayout main,
      @NonNull ShapeTextView seeDetails, @NonNull TextView timeTv, @NonNull TextView title,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.lawyerTitle = lawyerTitle;
    this.main = main;
    this.seeDetails = seeDetails;
    this.timeTv = timeTv;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is returned unattached and the caller adds
    // getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Adding the view is left to the attachToParent
    // branch, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_input_result_success, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputResultSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The checks follow the order of the fields, so the first absent view decides the message.
      // With desc found but lawyerTitle missing, id holds R.id.lawyerTitle and getResourceName
      // below reports that resource.
      id = R.id.lawyerTitle;
      ImageView lawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerTitle == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, with no lookup and no null check. Any other
      // root type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.seeDetails;
      ShapeTextView seeDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeDetails == null) {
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

      // Reached only when all six lookups succeeded. The root is passed twice, as rootView and as
      // main.
      return new ActivityInputResultSuccessBinding((ConstraintLayout) rootView, desc, lawyerTitle,
          main, seeDetails, timeTv, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
