/*
 * Binds the header_hot_topic_child layout, either by inflating it or by adopting a view inflated
 * elsewhere, and exposes its one required RecyclerView beside the ConstraintLayout root. Both
 * inflate overloads end in bind, so every instance passes the same id lookup. The fields are final
 * and set once in the private constructor, so a binding never switches to another view tree.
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

import com.soldera.fatiantian.R;

public final class HeaderHotTopicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotTopic;

  private HeaderHotTopicChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotTopic) {
    this.rootView = rootView;
    this.hotTopic = hotTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHotTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHotTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since false keeps the inflater from attaching;
    // attaching is left to the next step, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.header_hot_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHotTopicChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.hotTopic;
      RecyclerView hotTopic = ViewBindings.findChildViewById(rootView, id);
      if (hotTopic == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new HeaderHotTopicChildBinding((ConstraintLayout) rootView, hotTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
