/*
 * Binds the activity_dispute_input layout to typed, non-null references: an EditText, several
 * TextViews, ImageViews and plain Views, nested layouts, two RecyclerViews, ShapeTextViews and a
 * title bar. The static inflate overloads build the view tree from that layout and pass its root
 * to bind. bind resolves nineteen children by id, one after another, and builds the binding only
 * once every one has been found. A missing view stops resolution at that point and raises a
 * NullPointerException carrying that view's resource name. The root is held both privately for
 * getRoot and publicly as main, so the two refer to one ConstraintLayout.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityDisputeInputBinding implements ViewBinding {
  /**
   * Same instance as main; only reachable from outside through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bsqR;

  @NonNull
  public final TextView disputeDesc;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView nextStep;

  @NonNull
  public final ShapeTextView preStep;

  /**
   * Typed as plain View, like spaceViewBottom and stepBg. Callers get only the base View API for
   * these three unless they cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final View spaceViewBottom;

  @NonNull
  public final TextView sqR;

  @NonNull
  public final View stepBg;

  @NonNull
  public final ConstraintLayout stepOneLayout;

  /**
   * bind sets no adapter on stepOneRv or stepTwoRv; supplying one is left to the code that holds
   * this binding.
   */
  @NonNull
  public final RecyclerView stepOneRv;

  @NonNull
  public final ShapeConstraintLayout stepThreeLayout;

  @NonNull
  public final ConstraintLayout stepTwoLayout;

  @NonNull
  public final RecyclerView stepTwoRv;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView voiceInput;

  /**
   * Several parameters share a type, such as the TextViews and the plain Views. Swapping two
   * arguments of the same type at the call in bind would still compile and silently bind fields to
   * the wrong views, so the parameter order and that call's argument order must change together.
   */
  private ActivityDisputeInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bsqR,
      @NonNull TextView disputeDesc, @NonNull EditText etInput, @NonNull ImageView ivStepOne,
      @NonNull ImageView ivStepTwo, @NonNull ConstraintLayout main,
      @NonNull ShapeTextView nextStep, @NonNull ShapeTextView preStep, @NonNull View spaceView,
      @NonNull View spaceViewBottom, @NonNull TextView sqR, @NonNull View stepBg,
      @NonNull ConstraintLayout stepOneLayout, @NonNull RecyclerView stepOneRv,
      @NonNull ShapeConstraintLayout stepThreeLayout, @NonNull ConstraintLayout stepTwoLayout,
      @NonNull RecyclerView stepTwoRv, @NonNull TextView textCount,
      @NonNull CommonTitleBar titleBar, @NonNull TextView voiceInput) {
    this.rootView = rootView;
    this.bsqR = bsqR;
    this.disputeDesc = disputeDesc;
    this.etInput = etInput;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.main = main;
    this.nextStep = nextStep;
    this.preStep = preStep;
    this.spaceView = spaceView;
    this.spaceViewBottom = spaceViewBottom;
    this.sqR = sqR;
    this.stepBg = stepBg;
    this.stepOneLayout = stepOneLayout;
    this.stepOneRv = stepOneRv;
    this.stepThreeLayout = stepThreeLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepTwoRv = stepTwoRv;
    this.textCount = textCount;
    this.titleBar = titleBar;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisputeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the new root has no container and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step, so parent is used only for layout parameters and
    // inflate returns the layout's root instead of the parent. Attaching, when requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_dispute_input, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisputeInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this labeled block, leaving id set to that
    // view's id for the message below. Later views are never checked: with sqR and voiceInput both
    // absent, the error names sqR, because it is looked up first.
    missingId: {
      id = R.id.bsqR;
      TextView bsqR = ViewBindings.findChildViewById(rootView, id);
      if (bsqR == null) {
        break missingId;
      }

      id = R.id.disputeDesc;
      TextView disputeDesc = ViewBindings.findChildViewById(rootView, id);
      if (disputeDesc == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivStepOne;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = R.id.ivStepTwo;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      // No id lookup here: main is the root view itself cast to ConstraintLayout, and this cast
      // throws ClassCastException if the layout's root is of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextStep;
      ShapeTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.preStep;
      ShapeTextView preStep = ViewBindings.findChildViewById(rootView, id);
      if (preStep == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spaceViewBottom;
      View spaceViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceViewBottom == null) {
        break missingId;
      }

      id = R.id.sqR;
      TextView sqR = ViewBindings.findChildViewById(rootView, id);
      if (sqR == null) {
        break missingId;
      }

      id = R.id.stepBg;
      View stepBg = ViewBindings.findChildViewById(rootView, id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.stepOneLayout;
      ConstraintLayout stepOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLayout == null) {
        break missingId;
      }

      id = R.id.stepOneRv;
      RecyclerView stepOneRv = ViewBindings.findChildViewById(rootView, id);
      if (stepOneRv == null) {
        break missingId;
      }

      id = R.id.stepThreeLayout;
      ShapeConstraintLayout stepThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeLayout == null) {
        break missingId;
      }

      id = R.id.stepTwoLayout;
      ConstraintLayout stepTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLayout == null) {
        break missingId;
      }

      id = R.id.stepTwoRv;
      RecyclerView stepTwoRv = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoRv == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voiceInput;
      TextView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast again for rootView,
      // which cannot fail at this point because the same cast for main already succeeded.
      return new ActivityDisputeInputBinding((ConstraintLayout) rootView, bsqR, disputeDesc,
          etInput, ivStepOne, ivStepTwo, main, nextStep, preStep, spaceView, spaceViewBottom, sqR,
          stepBg, stepOneLayout, stepOneRv, stepThreeLayout, stepTwoLayout, stepTwoRv, textCount,
          titleBar, voiceInput);
    }
    // Only reached via a break; converts the int id that was last recorded into its resource name
    // so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
