/*
 * Gives typed access to the item_head_topic_child_layout layout: a FrameLayout root holding two
 * TextViews, numberTv and title. inflate builds the tree and passes its root to bind. bind finds
 * both children by id and throws, naming the first missing one, if either is absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class ItemHeadTopicChildLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after both TextViews were found non-null.
   */
  private ItemHeadTopicChildLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView numberTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params built from one.
   */
  @NonNull
  public static ItemHeadTopicChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so its result is the FrameLayout root for bind.
   * Attaching happens through addView and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemHeadTopicChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_topic_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * numberTv is looked up before title, so if both are missing the message names numberTv.
   */
  @NonNull
  public static ItemHeadTopicChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new ItemHeadTopicChildLayoutBinding((FrameLayout) rootView, numberTv, title);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
