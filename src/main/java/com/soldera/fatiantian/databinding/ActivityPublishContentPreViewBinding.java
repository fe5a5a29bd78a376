/*
 * Binds the content preview layout, exposing an image RecyclerView, a title and a topic text view,
 * a title bar and a submit button as typed fields. inflate creates the tree and defers to bind,
 * which checks the five children in order. The instance is built only when every child is present;
 * otherwise bind throws an exception naming the first missing ID.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.topic.TopicTextView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPublishContentPreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView submit;

  /**
   * bind only checks that this AutoGoneTextView exists under its ID, not what it shows.
   */
  @NonNull
  public final AutoGoneTextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TopicTextView topic;

  private ActivityPublishContentPreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imgRv, @NonNull ConstraintLayout main,
      @NonNull ShapeTextView submit, @NonNull AutoGoneTextView title,
      @NonNull CommonTitleBar titleBar, @NonNull TopicTextView topic) {
    this.rootView = rootView;
    this.imgRv = imgRv;
    this.main = main;
    this.submit = submit;
    this.title = title;
    this.titleBar = titleBar;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishContentPreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent this fails at addView, since the root is attached
   * by hand rather than by the inflater.
   */
  @NonNull
  public static ActivityPublishContentPreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without attaching yet.
    View root = inflater.inflate(R.layout.activity_publish_content_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishContentPreViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If imgRv is missing, id still holds R.id.imgRv when the block is left, so the exception
    // names imgRv and the later views are not checked.
    missingId: {
      id = R.id.imgRv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      // main is the root itself, since child lookups never match the root view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      AutoGoneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic;
      TopicTextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // rootView and main receive the same ConstraintLayout instance.
      return new ActivityPublishContentPreViewBinding((ConstraintLayout) rootView, imgRv, main,
          submit, title, titleBar, topic);
    }
    // The numeric ID is turned into its full resource name so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
