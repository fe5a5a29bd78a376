/*
 * Binds the views of the activity_appraise layout to typed, non-null fields. Either inflate
 * overload builds the layout unattached and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only if every lookup succeeds. The first id it cannot find
 * ends the search and becomes a NullPointerException naming that id, so a caller never gets a
 * binding with a null field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityAppraiseBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, which getRoot returns; bind stores the same object in
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appraiseFl;

  @NonNull
  public final LinearLayout appraiseLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final ShapeView headBg;

  @NonNull
  public final ShapeEditText inspiritEt;

  @NonNull
  public final ShapeLinearLayout jaLl;

  /**
   * bind does not look this up: it casts the root view, so main and rootView are always the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mediatorLl;

  @NonNull
  public final TextView mediatorName;

  @NonNull
  public final TextView mediatorTime;

  @NonNull
  public final ShapeTextView mediatorType;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ShapeLinearLayout resultLl;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View topViewBg;

  private ActivityAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appraiseFl, @NonNull LinearLayout appraiseLayout,
      @NonNull TextView desc, @NonNull ShapeableImageView head, @NonNull ShapeView headBg,
      @NonNull ShapeEditText inspiritEt, @NonNull ShapeLinearLayout jaLl,
      @NonNull ConstraintLayout main, @NonNull LinearLayout mediatorLl,
      @NonNull TextView mediatorName, @NonNull TextView mediatorTime,
      @NonNull ShapeTextView mediatorType, @NonNull TextView reasonTv,
      @NonNull ShapeLinearLayout resultLl, @NonNull TextView resultTv,
      @NonNull ConstraintLayout resultView, @NonNull ShapeTextView submit, @NonNull TextView timeTv,
      @NonNull TextView title, @NonNull CommonTitleBar titleBar, @NonNull View topViewBg) {
    this.rootView = rootView;
    this.appraiseFl = appraiseFl;
    this.appraiseLayout = appraiseLayout;
    this.desc = desc;
    this.head = head;
    this.headBg = headBg;
    this.inspiritEt = inspiritEt;
    this.jaLl = jaLl;
    this.main = main;
    this.mediatorLl = mediatorLl;
    this.mediatorName = mediatorName;
    this.mediatorTime = mediatorTime;
    this.mediatorType = mediatorType;
    this.reasonTv = reasonTv;
    this.resultLl = resultLl;
    this.resultTv = resultTv;
    this.resultView = resultView;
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

  /**
   * With no parent, the layout gets no parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; with
    // true, bind would search the parent instead.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    // The root is added by hand after inflating, so the returned View stays the layout root even
    // when the caller asks to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException; it can come
   * from inflate or from a view inflated elsewhere.
   */
  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    // id is set before each lookup so that after a break it still names the child that was not
    // found. For example, if appraiseFl and appraiseLayout are found but desc is not, id holds
    // R.id.desc when control leaves the block.
    missingId: {
      id = R.id.appraiseFl;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // this id. A view with the id but of another class fails with ClassCastException at this
      // assignment.
      FrameLayout appraiseFl = ViewBindings.findChildViewById(rootView, id);
      if (appraiseFl == null) {
        break missingId;
      }

      id = R.id.appraiseLayout;
      LinearLayout appraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (appraiseLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headBg;
      ShapeView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.inspiritEt;
      ShapeEditText inspiritEt = ViewBindings.findChildViewById(rootView, id);
      if (inspiritEt == null) {
        break missingId;
      }

      id = R.id.jaLl;
      ShapeLinearLayout jaLl = ViewBindings.findChildViewById(rootView, id);
      if (jaLl == null) {
        break missingId;
      }

      // No lookup happens at this step: id is not updated and no break can occur here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mediatorLl;
      LinearLayout mediatorLl = ViewBindings.findChildViewById(rootView, id);
      if (mediatorLl == null) {
        break missingId;
      }

      id = R.id.mediatorName;
      TextView mediatorName = ViewBindings.findChildViewById(rootView, id);
      if (mediatorName == null) {
        break missingId;
      }

      id = R.id.mediatorTime;
      TextView mediatorTime = ViewBindings.findChildViewById(rootView, id);
      if (mediatorTime == null) {
        break missingId;
      }

      id = R.id.mediatorType;
      ShapeTextView mediatorType = ViewBindings.findChildViewById(rootView, id);
      if (mediatorType == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.resultLl;
      ShapeLinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.resultView;
      ConstraintLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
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

      // This is reached only after all twenty lookups return non-null views, which is why every
      // public field can be marked NonNull.
      return new ActivityAppraiseBinding((ConstraintLayout) rootView, appraiseFl, appraiseLayout,
          desc, head, headBg, inspiritEt, jaLl, main, mediatorLl, mediatorName, mediatorTime,
          mediatorType, reasonTv, resultLl, resultTv, resultView, submit, timeTv, title, titleBar,
          topViewBg);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name; in the desc
    // example the message ends with id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means the layout file no longer contains a view that this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
