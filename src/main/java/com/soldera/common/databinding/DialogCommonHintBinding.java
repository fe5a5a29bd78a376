/*
 * Binds the dialog_common_hint layout: a RelativeLayout root holding three bottom ShapeTextViews,
 * plus content and title views of type AutoGoneTextView. inflate creates the view and passes the
 * root to bind, which resolves all five children and only then builds the instance. The fields are
 * final, so a binding keeps these exact view references for its lifetime.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.soldera.common.weight.AutoGoneTextView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogCommonHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvBottomCenter;

  @NonNull
  public final ShapeTextView tvBottomLeft;

  @NonNull
  public final ShapeTextView tvBottomRight;

  @NonNull
  public final AutoGoneTextView tvContent;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogCommonHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvBottomCenter, @NonNull ShapeTextView tvBottomLeft,
      @NonNull ShapeTextView tvBottomRight, @NonNull AutoGoneTextView tvContent,
      @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.tvBottomCenter = tvBottomCenter;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached nowhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_hint, parent, false);
    // addView with no index appends the root as the parent's last child; this step runs only when
    // asked and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The bottom views are checked center, left, then right, followed by content and title; that
      // order decides which id the exception names when several are absent.
      id = R.id.tvBottomCenter;
      ShapeTextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      ShapeTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      ShapeTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AutoGoneTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a root that is not a RelativeLayout
      // surfaces as ClassCastException, not as a missing-view error.
      return new DialogCommonHintBinding((RelativeLayout) rootView, tvBottomCenter, tvBottomLeft,
          tvBottomRight, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
