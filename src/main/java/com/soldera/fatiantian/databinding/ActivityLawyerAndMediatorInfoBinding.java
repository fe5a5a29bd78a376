/*
 * Binds the children of the activity_lawyer_and_mediator_info layout to typed public fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine children by
 * id in a fixed order, takes main straight from the root and hands all of them to the private
 * constructor. A missing child stops bind with an exception naming its id, so no partly filled
 * instance is returned.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityLawyerAndMediatorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1Tip;

  @NonNull
  public final ShapeableImageView headImg;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView mediationSuccessRate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeView shapeView2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView totalCaseNum;

  @NonNull
  public final ShapeTextView typeImg;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityLawyerAndMediatorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView desc1Tip, @NonNull ShapeableImageView headImg,
      @NonNull ConstraintLayout main, @NonNull TextView mediationSuccessRate,
      @NonNull TextView name, @NonNull ShapeView shapeView2, @NonNull CommonTitleBar titleBar,
      @NonNull TextView totalCaseNum, @NonNull ShapeTextView typeImg) {
    this.rootView = rootView;
    this.desc = desc;
    this.desc1Tip = desc1Tip;
    this.headImg = headImg;
    this.main = main;
    this.mediationSuccessRate = mediationSuccessRate;
    this.name = name;
    this.shapeView2 = shapeView2;
    this.titleBar = titleBar;
    this.totalCaseNum = totalCaseNum;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerAndMediatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerAndMediatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lawyer_and_mediator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerAndMediatorInfoBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error below.
    int id;
    // Example of the fixed order: if headImg is absent, bind reports headImg and never looks for
    // name or typeImg.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc1Tip;
      TextView desc1Tip = ViewBindings.findChildViewById(rootView, id);
      if (desc1Tip == null) {
        break missingId;
      }

      id = R.id.headImg;
      // findChildViewById is generic, so its result type comes from this declaration. A view with
      // this id but of another class fails with ClassCastException at the assignment, not with the
      // missing-view error.
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // Cannot cause a break; a root of another class throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mediationSuccessRate;
      TextView mediationSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (mediationSuccessRate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shapeView2;
      ShapeView shapeView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalCaseNum;
      TextView totalCaseNum = ViewBindings.findChildViewById(rootView, id);
      if (totalCaseNum == null) {
        break missingId;
      }

      id = R.id.typeImg;
      ShapeTextView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      return new ActivityLawyerAndMediatorInfoBinding((ConstraintLayout) rootView, desc, desc1Tip,
          headImg, main, mediationSuccessRate, name, shapeView2, titleBar, totalCaseNum, typeImg);
    }
    // getResourceName yields the failed id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
