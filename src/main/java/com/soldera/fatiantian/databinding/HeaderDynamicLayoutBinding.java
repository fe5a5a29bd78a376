/*
 * Binds the header_dynamic_layout tree: a LinearLayout root holding a ShapeableImageView, a
 * TextView, two AutoGoneTextViews and a FrameLayout container. Callers get an instance from one of
 * the inflate overloads or from bind on an existing view. Every route goes through bind, whose
 * ordered lookups guarantee that all five public fields are non-null. The field set matches
 * HeaderCourseLayoutBinding, but this class inflates a different layout resource.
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
public final class HeaderDynamicLayoutBinding implements ViewBinding {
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

  /**
   * Only bind calls this, passing the root plus the five views it found, in lookup order.
   */
  private HeaderDynamicLayoutBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static HeaderDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it only when attachToParent is true. That
    // branch needs a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: with commentCount and headImg present but name absent, id ends as R.id.name and
    // the exception names it. title and webViewContainer are then never searched.
    missingId: {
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

      // Reached only after commentCount, headImg, name and title were all found.
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new HeaderDynamicLayoutBinding((LinearLayout) rootView, commentCount, headImg, name,
          title, webViewContainer);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
