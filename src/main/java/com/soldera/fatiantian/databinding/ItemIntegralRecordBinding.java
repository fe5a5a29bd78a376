/*
 * Binds the item_integral_record layout, a ConstraintLayout root, to four typed children, one a
 * ShapeConstraintLayout. The inflate overloads build the view tree and hand its root to bind,
 * which looks up desc, point, title and topView by id in that order. The binding is created only
 * when all four are found; otherwise a NullPointerException names the first missing id.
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

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemIntegralRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeConstraintLayout topView;

  /**
   * Private, so bind is the only way to get an instance, and each of the four views is set once
   * here.
   */
  private ItemIntegralRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView point, @NonNull TextView title, @NonNull ShapeConstraintLayout topView) {
    this.rootView = rootView;
    this.desc = desc;
    this.point = point;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater read its layout params; attachToParent
    // true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_integral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      // The result is cast to ShapeConstraintLayout, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-view message.
      ShapeConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all four are found; the root cast needs the layout's top view to be a
      // ConstraintLayout.
      return new ItemIntegralRecordBinding((ConstraintLayout) rootView, desc, point, title, topView);
    }
    // If desc and point are found but title is null, id is R.id.title and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
