/*
 * Binds the activity_dispute_input_type layout to typed, non-null references for its eleven child
 * views and its root ConstraintLayout. Either inflate overload creates the tree and passes the
 * root to bind, which looks the children up by id in a set order. The first absent child aborts
 * with a NullPointerException naming it; otherwise a new binding is returned. getRoot and main
 * both give that same root.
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
import com.hjq.shape.view.ShapeView;

public final class ActivityDisputeInputTypeBinding implements ViewBinding {
  /**
   * Same object as main; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Four fields share the ShapeView type: inputOne, inputOneStoke, inputTwo and inputTwoStoke.
   * bind matches them only by id, so an id mix-up between them compiles and binds without any
   * error.
   */
  @NonNull
  public final ShapeView inputOne;

  @NonNull
  public final ShapeView inputOneStoke;

  @NonNull
  public final TextView inputTv1;

  @NonNull
  public final TextView inputTv2;

  @NonNull
  public final ShapeView inputTwo;

  @NonNull
  public final ShapeView inputTwoStoke;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so every instance is built by bind after all of its lookups have returned non-null
   * views.
   */
  private ActivityDisputeInputTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ShapeView inputOne, @NonNull ShapeView inputOneStoke,
      @NonNull TextView inputTv1, @NonNull TextView inputTv2, @NonNull ShapeView inputTwo,
      @NonNull ShapeView inputTwoStoke, @NonNull ImageView ivOne, @NonNull ImageView ivTwo,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.inputOne = inputOne;
    this.inputOneStoke = inputOneStoke;
    this.inputTv1 = inputTv1;
    this.inputTv2 = inputTv2;
    this.inputTwo = inputTwo;
    this.inputTwoStoke = inputTwoStoke;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.main = main;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisputeInputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent with no attach, so the caller receives a detached root to install
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeInputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false unconditionally, so parent contributes only layout parameters and
    // inflate returns this layout's own root; adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.activity_dispute_input_type, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisputeInputTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id holding the failed view's id, and no later view is
    // checked. If desc is found but ivOne and title are both absent, the break happens at ivOne,
    // and title is never looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.inputOne;
      ShapeView inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputOneStoke;
      ShapeView inputOneStoke = ViewBindings.findChildViewById(rootView, id);
      if (inputOneStoke == null) {
        break missingId;
      }

      id = R.id.inputTv1;
      TextView inputTv1 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv1 == null) {
        break missingId;
      }

      id = R.id.inputTv2;
      TextView inputTv2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv2 == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      ShapeView inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.inputTwoStoke;
      ShapeView inputTwoStoke = ViewBindings.findChildViewById(rootView, id);
      if (inputTwoStoke == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityDisputeInputTypeBinding((ConstraintLayout) rootView, desc, inputOne,
          inputOneStoke, inputTv1, inputTv2, inputTwo, inputTwoStoke, ivOne, ivTwo, main, title,
          titleBar);
    }
    // Runs only after a break; getResourceName maps the recorded int id to its resource name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
