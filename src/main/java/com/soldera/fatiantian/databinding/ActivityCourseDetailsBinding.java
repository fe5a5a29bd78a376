/*
 * Binds the activity_course_details layout: a player view, a title bar and two included
 * sub-layouts that get bindings of their own. inflate creates the layout unattached and calls
 * bind. bind finds each child by id and, for the included layouts, passes the found view to the
 * nested binding's bind before moving on. A missing id raises a NullPointerException naming it.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.player.PlayerWrapView;
import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding rather than a View; the views inside the included layout are
   * reached through its fields.
   */
  @NonNull
  public final LayoutTopicDetailBottomBinding bottomLayout;

  @NonNull
  public final CommentBottomLayoutBinding layoutComment;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerWrapView playerView;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopicDetailBottomBinding bottomLayout,
      @NonNull CommentBottomLayoutBinding layoutComment, @NonNull ConstraintLayout main,
      @NonNull PlayerWrapView playerView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutComment = layoutComment;
    this.main = main;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // The included layout is first found as a plain View by its include id, then wrapped below.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so the included layout is bound before
      // layoutComment is searched.
      LayoutTopicDetailBottomBinding binding_bottomLayout = LayoutTopicDetailBottomBinding.bind(bottomLayout);

      id = R.id.layoutComment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // The found view is the root of the included comment layout and is passed to that layout's
      // own bind.
      CommentBottomLayoutBinding binding_layoutComment = CommentBottomLayoutBinding.bind(layoutComment);

      // main is the root view cast, not a lookup, so it leaves id at R.id.layoutComment.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerWrapView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw included views, for bottomLayout
      // and layoutComment.
      return new ActivityCourseDetailsBinding((ConstraintLayout) rootView, binding_bottomLayout,
          binding_layoutComment, main, playerView, titleBar);
    }
    // If playerView is absent, id holds R.id.playerView and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
