/*
 * Holds typed references into the header_course_layout tree: a LinearLayout root with two
 * AutoGoneTextViews, a TextView, a ShapeableImageView and a FrameLayout. Both inflate overloads
 * inflate that layout and hand the root to bind. bind resolves the five children in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first absent id. The
 * fields match HeaderDynamicLayoutBinding one for one; only the inflated layout resource differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public final class HeaderCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoGoneTextView commentCount;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final AutoGoneTextView title;

  @NonNull
  public final FrameLayout webViewContainer;

  private HeaderCourseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoGoneTextView commentCount, @NonNull ShapeableImageView headImg,
      @NonNull TextView name, @NonNull AutoGoneTextView title,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.headImg = headImg;
    this.name = name;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static HeaderCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's layout params while leaving
    // attachment to the explicit addView. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.header_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCourseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // commentCount is looked up first, so an empty root reports commentCount in the error.
      id = R.id.commentCount;
      AutoGoneTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.headImg;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      AutoGoneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup, reached only when the other four views were found.
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type,
      // even after all five children resolved.
      return new HeaderCourseLayoutBinding((LinearLayout) rootView, commentCount, headImg, name,
          title, webViewContainer);
    }
    // Turns the id of the first missing view into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
