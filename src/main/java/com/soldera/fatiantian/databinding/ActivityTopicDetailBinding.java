/*
 * Builds a typed holder for the activity_topic_detail layout, including a nested holder for the
 * bottom section. inflate creates the view tree and hands it to bind. bind finds five child ids in
 * order, wraps the bottom section with its own binding class, and throws on the first id that is
 * absent. The root is kept both as main and behind getRoot.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTopicDetailBottomBinding bottomLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView space;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopicDetailBottomBinding bottomLayout, @NonNull RecyclerView commentRv,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView space, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentRv = commentRv;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.space = space;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. Attaching, when
    // asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing. The first
    // absent id in the order bottomLayout, commentRv, refreshLayout, space, titleBar is the one
    // reported.
    missingId: {
      id = R.id.bottomLayout;
      // Found as a plain View, because only the wrapping below needs its type.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The found view is passed to LayoutTopicDetailBottomBinding.bind before the remaining
      // lookups run. Only the resulting wrapper is kept; the raw view is not stored.
      LayoutTopicDetailBottomBinding binding_bottomLayout = LayoutTopicDetailBottomBinding.bind(bottomLayout);

      id = R.id.commentRv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      // main is the root cast, not a search, so it cannot take the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, binding_bottomLayout,
          commentRv, main, refreshLayout, space, titleBar);
    }
    // Reports the missing id by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
