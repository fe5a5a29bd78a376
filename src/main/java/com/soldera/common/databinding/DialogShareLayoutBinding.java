/*
 * Binds the dialog_share_layout layout: a RelativeLayout root holding an ImageView close, a plain
 * View line, a LinearLayout recyclerView, two TextViews and an AutoGoneTextView title. inflate
 * builds the layout and calls bind, which checks all six children beneath the root before it
 * constructs the binding. Callers then reach the views through the public final fields.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.soldera.common.weight.AutoGoneTextView;

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line;

  /**
   * Typed as LinearLayout despite its name; the lookup's cast needs a LinearLayout or subclass
   * under the recyclerView id, and a RecyclerView there would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout recyclerView;

  /**
   * Bound from the id share_wx; field names are the camel-case form of their ids.
   */
  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareWxCircle;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull View line, @NonNull LinearLayout recyclerView, @NonNull TextView shareWx,
      @NonNull TextView shareWxCircle, @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.recyclerView = recyclerView;
    this.shareWx = shareWx;
    this.shareWxCircle = shareWxCircle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it solely through addView below.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups follow close, line, recyclerView, share_wx, share_wx_circle, then tvTitle, and the
      // first absent one is the id reported.
      id = R.id.share_wx;
      TextView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wx_circle;
      TextView shareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWxCircle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the root cast to RelativeLayout is the last
      // check, and it throws ClassCastException for any other root type.
      return new DialogShareLayoutBinding((RelativeLayout) rootView, close, line, recyclerView,
          shareWx, shareWxCircle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
