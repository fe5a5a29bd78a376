/*
 * Binds the header_topic_layout, whose root is a LinearLayout, exposing six required children,
 * among them two AutoGoneTextView fields, a TopicTextView, a ShapeableImageView and a
 * RecyclerView. The inflate overloads create the views and pass the root to bind, which looks up
 * every child by id and either builds the binding or throws. Because the fields are typed to these
 * custom classes, their methods can be called without casts, but the layout must declare views of
 * exactly compatible classes under these ids.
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

public final class HeaderTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoGoneTextView commentCount;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final TextView name;

  @NonNull
  public final AutoGoneTextView title;

  @NonNull
  public final TopicTextView topic;

  private HeaderTopicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoGoneTextView commentCount, @NonNull ShapeableImageView headImg,
      @NonNull RecyclerView imgRv, @NonNull TextView name, @NonNull AutoGoneTextView title,
      @NonNull TopicTextView topic) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.headImg = headImg;
    this.imgRv = imgRv;
    this.name = name;
    this.title = title;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so root stays the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.header_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break jumps past the constructor call to the shared throw, with id left at the failing
    // lookup.
    missingId: {
      id = R.id.commentCount;
      AutoGoneTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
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

      id = R.id.title;
      AutoGoneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topic;
      // TopicTextView is the last required child; if it is found, all six lookups have succeeded.
      TopicTextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new HeaderTopicLayoutBinding((LinearLayout) rootView, commentCount, headImg, imgRv,
          name, title, topic);
    }
    // getResourceName converts id to its full resource name for the message, for example the name
    // of imgRv if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
