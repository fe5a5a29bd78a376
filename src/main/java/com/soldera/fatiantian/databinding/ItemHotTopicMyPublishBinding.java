/*
 * Binds the item_hot_topic_my_publish layout, a ShapeConstraintLayout root, to ten typed child
 * fields, with an AutoGoneTextView as title. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each child by id in field order and calls the private constructor
 * only after all ten are found. The first child that is not found ends binding with a
 * NullPointerException naming its resource, so a returned binding holds no null views.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.topic.TopicTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHotTopicMyPublishBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TopicTextView desc;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final AutoGoneTextView title;

  @NonNull
  public final TextView zanCount;

  /**
   * Private; bind is the only caller, so every instance has all ten views set once and never
   * changed.
   */
  private ItemHotTopicMyPublishBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView collectCount, @NonNull TextView commentCount,
      @NonNull TopicTextView desc, @NonNull ShapeableImageView headImg,
      @NonNull RecyclerView imgRv, @NonNull TextView name, @NonNull TextView seeCount,
      @NonNull AutoGoneTextView title, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.collectCount = collectCount;
    this.commentCount = commentCount;
    this.desc = desc;
    this.headImg = headImg;
    this.imgRv = imgRv;
    this.name = name;
    this.seeCount = seeCount;
    this.title = title;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Typed as ShapeConstraintLayout so callers need no cast to reach that class's methods.
    return rootView;
  }

  @NonNull
  public static ItemHotTopicMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the branch below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_topic_my_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicMyPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing several ids reports only the earliest
      // in this order.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.desc;
      TopicTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headImg;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imgRv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seeCount;
      TextView seeCount = ViewBindings.findChildViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is cast to AutoGoneTextView; a view with this id of another class throws
      // ClassCastException instead of the missing-view exception.
      AutoGoneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zanCount;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast requires a ShapeConstraintLayout at the top of
      // the layout.
      return new ItemHotTopicMyPublishBinding((ShapeConstraintLayout) rootView, bottom,
          collectCount, commentCount, desc, headImg, imgRv, name, seeCount, title, zanCount);
    }
    // id holds the last id tried: if bottom through headImg are found but imgRv is null, the
    // message names imgRv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
