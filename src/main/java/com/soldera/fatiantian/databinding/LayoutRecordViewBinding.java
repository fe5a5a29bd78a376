/*
 * Binds the layout_record_view tree: a ConstraintLayout root holding a LineSoundEffectView and a
 * ShapeTextView named recordView. bind finds lineSoundView and then recordView by ID, and throws a
 * NullPointerException with the first missing ID's resource name. Otherwise bind builds the holder
 * from the root. The inflate overloads only create the tree and pass it to bind.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.LineSoundEffectView;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutRecordViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field is the same ConstraintLayout, since both come
   * from the single cast in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LineSoundEffectView lineSoundView;

  @NonNull
  public final ShapeTextView recordView;

  @NonNull
  public final ConstraintLayout rootView;

  private LayoutRecordViewBinding(@NonNull ConstraintLayout root,
      @NonNull LineSoundEffectView lineSoundView, @NonNull ShapeTextView recordView,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.lineSoundView = lineSoundView;
    this.recordView = recordView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineSoundView;
      // A view with this ID that is of another type throws ClassCastException at this assignment.
      LineSoundEffectView lineSoundView = ViewBindings.findChildViewById(rootView, id);
      if (lineSoundView == null) {
        break missingId;
      }

      id = R.id.recordView;
      ShapeTextView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type surfaces as
      // ClassCastException, not as a missing-ID error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LayoutRecordViewBinding((ConstraintLayout) rootView, lineSoundView, recordView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
