/*
 * Binds the activity_dispute_confirm layout into one holder of typed, non-null view references.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and either returns a new instance or throws, naming the first id it
 * could not find. The root is kept twice: as the private value getRoot returns and as the public
 * main field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityDisputeConfirmBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView bottomLeft;

  @NonNull
  public final EditText disputeEt;

  @NonNull
  public final ShapeConstraintLayout main;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText requestEt;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private ActivityDisputeConfirmBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView bottomLeft, @NonNull EditText disputeEt,
      @NonNull ShapeConstraintLayout main, @NonNull EditText nameEt, @NonNull EditText phoneEt,
      @NonNull EditText requestEt, @NonNull ShapeTextView submit,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.disputeEt = disputeEt;
    this.main = main;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.requestEt = requestEt;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is left unattached and the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout parameters and the result
    // is the layout's own root rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_dispute_confirm, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisputeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, skipping the
    // return and reaching the throw. Lookups run top to bottom, so if both nameEt and submit are
    // absent, only nameEt is reported.
    missingId: {
      id = R.id.bottomLeft;
      ShapeTextView bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.disputeEt;
      EditText disputeEt = ViewBindings.findChildViewById(rootView, id);
      if (disputeEt == null) {
        break missingId;
      }

      // main is not looked up but is the root itself, cast to ShapeConstraintLayout; a root of any
      // other type fails here with ClassCastException.
      ShapeConstraintLayout main = (ShapeConstraintLayout) rootView;

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.requestEt;
      EditText requestEt = ViewBindings.findChildViewById(rootView, id);
      if (requestEt == null) {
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

      return new ActivityDisputeConfirmBinding((ShapeConstraintLayout) rootView, bottomLeft,
          disputeEt, main, nameEt, phoneEt, requestEt, submit, titleBar);
    }
    // Reached only through a break; getResourceName turns the recorded int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
