/*
 * Binds the exchange success screen, a ConstraintLayout root holding a time text, a title, a title
 * bar and two bottom ShapeTextViews. bind casts the root first, then looks up each remaining view
 * by id in order; the first missing one aborts with a NullPointerException naming its resource,
 * and otherwise all of them go to the private constructor, so every field of a returned instance
 * is non-null.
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

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBottomLeft;

  @NonNull
  public final ShapeTextView tvBottomRight;

  private ActivityExchangeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView timeTv, @NonNull TextView title,
      @NonNull CommonTitleBar titleBar, @NonNull ShapeTextView tvBottomLeft,
      @NonNull ShapeTextView tvBottomRight) {
    this.rootView = rootView;
    this.main = main;
    this.timeTv = timeTv;
    this.title = title;
    this.titleBar = titleBar;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when asked, so bind always receives
    // the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set, so a wrong root type fails here with a
      // ClassCastException instead of the missing-view NullPointerException; this is fine because
      // no break can happen before the first id assignment below.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // tvBottomLeft and tvBottomRight share a type, so their order in the constructor call
      // decides which field gets which view.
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

      return new ActivityExchangeSuccessBinding((ConstraintLayout) rootView, main, timeTv, title,
          titleBar, tvBottomLeft, tvBottomRight);
    }
    // id still holds the lookup that failed, so the message names that view, for example with a
    // name ending in ":id/timeTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
