/*
 * Binds the activity_desk_chat_layout views: an empty-state RelativeLayout, a title bar, a
 * ShapeView and two ShapeTextViews. inflate builds the layout unattached and hands it to bind.
 * bind looks up all five children in order and throws a NullPointerException with the resource
 * name of the first id it cannot find. Unlike the other bindings shown, this one has no main
 * field, so the root is reachable only through getRoot.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityDeskChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is emptyView while its id is empty_view; binding field names are the camel-case form
   * of the id.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeView topBg;

  @NonNull
  public final ShapeTextView videoBtn;

  @NonNull
  public final ShapeTextView voiceBtn;

  private ActivityDeskChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull CommonTitleBar titleBar,
      @NonNull ShapeView topBg, @NonNull ShapeTextView videoBtn, @NonNull ShapeTextView voiceBtn) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.videoBtn = videoBtn;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, so a parent is needed to attach.
   */
  @NonNull
  public static ActivityDeskChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_desk_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskChatLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // A missing empty_view breaks out with id already set to R.id.empty_view, so the error
      // reports the snake-case name.
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ShapeTextView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.voiceBtn;
      ShapeTextView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all five
      // lookups succeed.
      return new ActivityDeskChatLayoutBinding((ConstraintLayout) rootView, emptyView, titleBar,
          topBg, videoBtn, voiceBtn);
    }
    // If only voiceBtn is absent, id holds R.id.voiceBtn and the message ends with id/voiceBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
