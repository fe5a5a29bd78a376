/*
 * Binds the layout_dispute_detail_bottom tree, a LinearLayout root holding four FrameLayouts named
 * appraise, fqFl, goRoom and pay. inflate creates the tree without attaching it, optionally adds
 * it to the parent, and delegates to bind. bind resolves the frames in field order, takes
 * includeView from the root between goRoom and pay, and throws on the first missing ID.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class LayoutDisputeDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appraise;

  @NonNull
  public final FrameLayout fqFl;

  @NonNull
  public final FrameLayout goRoom;

  /**
   * Refers to the root view itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout includeView;

  @NonNull
  public final FrameLayout pay;

  private LayoutDisputeDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appraise, @NonNull FrameLayout fqFl, @NonNull FrameLayout goRoom,
      @NonNull LinearLayout includeView, @NonNull FrameLayout pay) {
    this.rootView = rootView;
    this.appraise = appraise;
    this.fqFl = fqFl;
    this.goRoom = goRoom;
    this.includeView = includeView;
    this.pay = pay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisputeDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisputeDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root here; attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.layout_dispute_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisputeDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, and a break leaves it on the missing one. For
    // example, if goRoom is absent, the message carries goRoom's resource name and pay is never
    // searched.
    missingId: {
      id = R.id.appraise;
      FrameLayout appraise = ViewBindings.findChildViewById(rootView, id);
      if (appraise == null) {
        break missingId;
      }

      id = R.id.fqFl;
      FrameLayout fqFl = ViewBindings.findChildViewById(rootView, id);
      if (fqFl == null) {
        break missingId;
      }

      id = R.id.goRoom;
      FrameLayout goRoom = ViewBindings.findChildViewById(rootView, id);
      if (goRoom == null) {
        break missingId;
      }

      LinearLayout includeView = (LinearLayout) rootView;

      id = R.id.pay;
      FrameLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      return new LayoutDisputeDetailBottomBinding((LinearLayout) rootView, appraise, fqFl, goRoom,
          includeView, pay);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
