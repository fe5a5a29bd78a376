/*
 * Binds the refund layout, exposing a title bar, eight text views, a button, a LinearLayout and a
 * nested ConstraintLayout as typed fields. inflate creates the tree and defers to bind. bind
 * checks eleven children in a fixed order and takes main from the root itself. A missing child
 * stops the checks and throws an exception naming its ID, so a binding is only returned when every
 * field is non-null.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * A ShapeTextView, so bind's lookup is cast to that class; a plain TextView under this ID would
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView go;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundType;

  /**
   * Found beneath the root by ID, so it is a separate container from main even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so only bind creates instances, after all thirteen arguments are known to be
   * non-null.
   */
  private ActivityRefundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ShapeTextView go, @NonNull LinearLayout ll1, @NonNull ConstraintLayout main,
      @NonNull TextView price, @NonNull TextView refundReason, @NonNull TextView refundType,
      @NonNull ConstraintLayout resultView, @NonNull TextView timeTv, @NonNull TextView tips,
      @NonNull TextView title, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.go = go;
    this.ll1 = ll1;
    this.main = main;
    this.price = price;
    this.refundReason = refundReason;
    this.refundType = refundType;
    this.resultView = resultView;
    this.timeTv = timeTv;
    this.tips = tips;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it by hand.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // attaching it.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same tree either way.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast for main throws ClassCastException.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id tracks the lookup in progress; if desc, go and ll1 are found but price is not, id holds
    // R.id.price at the break and the message names price.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go;
      ShapeTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // main is the root itself, since findChildViewById only searches beneath the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refundReason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundType;
      TextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.resultView;
      // This lookup can only match a descendant, never the root, so resultView and main are always
      // different views.
      ConstraintLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      // The same root is passed as rootView and as main.
      return new ActivityRefundBinding((ConstraintLayout) rootView, desc, go, ll1, main, price,
          refundReason, refundType, resultView, timeTv, tips, title, titleBar);
    }
    // getResourceName turns the ID into its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
