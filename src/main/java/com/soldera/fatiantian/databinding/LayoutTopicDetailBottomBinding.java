/*
 * Binds the layout_topic_detail_bottom tree: a LinearLayout root with three FrameLayouts (collect,
 * comment, zan), each paired with a TextView. Both inflate overloads build the tree and call bind.
 * bind resolves the six children in declaration order and stops at the first missing one. The root
 * itself also serves as includeView, so a caller holding the holder reaches the whole bar through
 * either includeView or getRoot.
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

import com.soldera.fatiantian.R;

public final class LayoutTopicDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout collect;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final FrameLayout comment;

  @NonNull
  public final TextView commentTv;

  /**
   * Assigned the root view in bind, not found by ID, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout includeView;

  @NonNull
  public final FrameLayout zan;

  @NonNull
  public final TextView zanTv;

  private LayoutTopicDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collect, @NonNull TextView collectTv, @NonNull FrameLayout comment,
      @NonNull TextView commentTv, @NonNull LinearLayout includeView, @NonNull FrameLayout zan,
      @NonNull TextView zanTv) {
    this.rootView = rootView;
    this.collect = collect;
    this.collectTv = collectTv;
    this.comment = comment;
    this.commentTv = commentTv;
    this.includeView = includeView;
    this.zan = zan;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order collect, collectTv, comment, commentTv, zan, zanTv, and a break
    // leaves id on the first one absent. For example, a missing commentTv means zan and zanTv are
    // never searched.
    missingId: {
      id = R.id.collect;
      FrameLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.comment;
      FrameLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // This cast sits between the comment and zan lookups, so a root that is not a LinearLayout
      // throws ClassCastException here once the first four children are found.
      LinearLayout includeView = (LinearLayout) rootView;

      id = R.id.zan;
      FrameLayout zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zanTv;
      TextView zanTv = ViewBindings.findChildViewById(rootView, id);
      if (zanTv == null) {
        break missingId;
      }

      return new LayoutTopicDetailBottomBinding((LinearLayout) rootView, collect, collectTv,
          comment, commentTv, includeView, zan, zanTv);
    }
    // Turns the integer ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
