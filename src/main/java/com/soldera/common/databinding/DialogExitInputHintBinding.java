/*
 * Gives typed access to the dialog_exit_input_hint layout: top and bottom ShapeTextViews, plus
 * title and content AutoGoneTextViews, under a RelativeLayout root. inflate turns the layout into
 * a view and defers to bind, which confirms all four children exist beneath the root before it
 * constructs the binding.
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

public final class DialogExitInputHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvBottomBtn;

  @NonNull
  public final AutoGoneTextView tvContent;

  @NonNull
  public final AutoGoneTextView tvTitle;

  @NonNull
  public final ShapeTextView tvTopBtn;

  private DialogExitInputHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvBottomBtn, @NonNull AutoGoneTextView tvContent,
      @NonNull AutoGoneTextView tvTitle, @NonNull ShapeTextView tvTopBtn) {
    this.rootView = rootView;
    this.tvBottomBtn = tvBottomBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTopBtn = tvTopBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so every named field is a view found beneath this
    // one.
    return rootView;
  }

  @NonNull
  public static DialogExitInputHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitInputHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.dialog_exit_input_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitInputHintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // tvBottomBtn is looked up before tvTopBtn, so with both missing the exception names
      // tvBottomBtn.
      id = R.id.tvBottomBtn;
      ShapeTextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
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

      id = R.id.tvTopBtn;
      ShapeTextView tvTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBtn == null) {
        break missingId;
      }

      return new DialogExitInputHintBinding((RelativeLayout) rootView, tvBottomBtn, tvContent,
          tvTitle, tvTopBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message reads as a resource reference rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
