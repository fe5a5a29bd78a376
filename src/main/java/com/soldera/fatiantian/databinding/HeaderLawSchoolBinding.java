/*
 * Binds the header_law_school layout: it inflates the layout, or accepts an already inflated view,
 * and resolves five required children by id into final fields beside the ConstraintLayout root.
 * Inflation and lookup are split, so a caller holding an existing view can call bind directly.
 * Both paths meet in bind, which either returns a binding with every field set or throws, so the
 * fields can be used without null checks.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeView;

public final class HeaderLawSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView courseTitle;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final ShapeView viewBg;

  private HeaderLawSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull ImageView courseTitle, @NonNull View left, @NonNull View right,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.courseTitle = courseTitle;
    this.left = left;
    this.right = right;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLawSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the root's
    // layout_ attributes may not take effect until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLawSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_law_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLawSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose view was
    // not found; the labeled block lets all five checks share a single throw.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      ImageView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.left;
      // left and right are found as plain View, so only View methods are available on these fields
      // without a cast.
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new HeaderLawSchoolBinding((ConstraintLayout) rootView, banner, courseTitle, left,
          right, viewBg);
    }
    // getResourceName turns the int id into its package:type/name form so the exception message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
