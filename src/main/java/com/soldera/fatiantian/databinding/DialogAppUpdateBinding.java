/*
 * Binds the dialog_app_update layout, a RelativeLayout root with seven required children: a
 * content text inside a ScrollView, a top ConstraintLayout and ImageView, a title, and two
 * ShapeTextView controls. Both inflate overloads end in bind, which resolves the children one at a
 * time in declaration order and either returns a fully populated binding or throws naming the
 * first absent id. Fields are assigned once in the private constructor and never change
 * afterwards.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * contentScroll and content are looked up independently by their own ids; bind does not check
   * that one contains the other.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ConstraintLayout dgTop;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ShapeTextView tvAgree;

  @NonNull
  public final ShapeTextView tvNotAgree;

  @NonNull
  public final TextView tvTitle;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ScrollView contentScroll, @NonNull ConstraintLayout dgTop, @NonNull ImageView top,
      @NonNull ShapeTextView tvAgree, @NonNull ShapeTextView tvNotAgree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.contentScroll = contentScroll;
    this.dgTop = dgTop;
    this.top = top;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; the following
    // addView is what attaches, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order content, contentScroll, dgTop, top, tvAgree, tvNotAgree,
    // tvTitle. Each one overwrites id first, so at a break id names exactly the view that was
    // missing; for example, a layout without tvNotAgree fails after five successful finds and
    // reports tvNotAgree.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.dgTop;
      ConstraintLayout dgTop = ViewBindings.findChildViewById(rootView, id);
      if (dgTop == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvNotAgree;
      ShapeTextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAppUpdateBinding((RelativeLayout) rootView, content, contentScroll, dgTop,
          top, tvAgree, tvNotAgree, tvTitle);
    }
    // Reached only by a break from the block above; a full set of successful finds returns before
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
