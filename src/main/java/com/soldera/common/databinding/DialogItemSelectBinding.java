/*
 * Binds the dialog_item_select layout: a plain View topLine, a ShapeTextView tvCancel, a
 * RecyclerView under the id tvContent and an AutoGoneTextView title, all beneath a RelativeLayout
 * root. Both inflate overloads route through bind, the single place where fields are resolved and
 * the only caller of the private constructor.
 */
package com.soldera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.R;
import com.soldera.common.weight.AutoGoneTextView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so any view with the topLine id satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * Typed as RecyclerView though its id is tvContent; the lookup casts to RecyclerView, so the
   * layout must hold a RecyclerView or subclass under that id.
   */
  @NonNull
  public final RecyclerView tvContent;

  @NonNull
  public final AutoGoneTextView tvTitle;

  private DialogItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull View topLine,
      @NonNull ShapeTextView tvCancel, @NonNull RecyclerView tvContent,
      @NonNull AutoGoneTextView tvTitle) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root takes layout params from it;
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RecyclerView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; any miss jumps past this return to
      // the exception below.
      return new DialogItemSelectBinding((RelativeLayout) rootView, topLine, tvCancel, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
