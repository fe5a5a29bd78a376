/*
 * Gives typed access to the twelve child views of the item_hot_topic layout under a
 * ShapeConstraintLayout root. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each child by id in a fixed order and calls the private constructor only once
 * all are found. A returned binding therefore never holds a null view. The first child that cannot
 * be found ends binding with a NullPointerException that carries that child's resource name.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.topic.TopicTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TopicTextView desc;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zanCount;

  /**
   * Private, so bind is the only way to get an instance; every field is assigned once here and
   * stays final, so the view references never change for the life of the binding.
   */
  private ItemHotTopicBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView collectCount,
      @NonNull TextView commentCount, @NonNull TopicTextView desc,
      @NonNull LinearLayout descLayout, @NonNull ShapeableImageView headImg,
      @NonNull RecyclerView imgRv, @NonNull ImageView more, @NonNull TextView name,
      @NonNull TextView seeCount, @NonNull TextView title, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.collectCount = collectCount;
    this.commentCount = commentCount;
    this.desc = desc;
    this.descLayout = descLayout;
    this.headImg = headImg;
    this.imgRv = imgRv;
    this.more = more;
    this.name = name;
    this.seeCount = seeCount;
    this.title = title;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the root typed as ShapeConstraintLayout rather than plain View, so callers can use
    // that class's methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater only reads layout params from parent, and the
    // add happens in the branch below, after which bind still runs on the same root.
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out at once, so any ids after it are
      // never looked up.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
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
      // The generic result is cast to the declared type, so a view with this id that is not a
      // TopicTextView throws ClassCastException instead of taking the missing-view path; the same
      // holds for every typed lookup here.
      TopicTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zanCount;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast requires the layout's top view to be a
      // ShapeConstraintLayout.
      return new ItemHotTopicBinding((ShapeConstraintLayout) rootView, bottom, collectCount,
          commentCount, desc, descLayout, headImg, imgRv, more, name, seeCount, title, zanCount);
    }
    // id still holds the last id tried: if bottom through desc are found but descLayout is null,
    // the message names descLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
