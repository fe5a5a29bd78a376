/*
 * Binds the item_hot_topic_collect layout, whose root is a ConstraintLayout, to twelve typed child
 * fields that include a CheckBox, a nested ConstraintLayout and an AutoGoneTextView title. The
 * inflate overloads build the view tree and hand the root to bind, which looks up each child by id
 * in field order and constructs the binding only when all twelve are present. The first child not
 * found ends binding with a NullPointerException carrying its resource name, so no binding with a
 * null field is ever returned.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.topic.TopicTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHotTopicCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox checkbox;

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

  /**
   * A second ConstraintLayout reached by its own id inside the root; it is a separate field from
   * rootView and can be a different view.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final AutoGoneTextView title;

  @NonNull
  public final TextView zanCount;

  /**
   * Private, so bind is the only source of instances; each field is set once here and never
   * reassigned.
   */
  private ItemHotTopicCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull CheckBox checkbox, @NonNull TextView collectCount,
      @NonNull TextView commentCount, @NonNull TopicTextView desc,
      @NonNull ShapeableImageView headImg, @NonNull RecyclerView imgRv,
      @NonNull ConstraintLayout itemCl, @NonNull TextView name, @NonNull TextView seeCount,
      @NonNull AutoGoneTextView title, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.collectCount = collectCount;
    this.commentCount = commentCount;
    this.desc = desc;
    this.headImg = headImg;
    this.imgRv = imgRv;
    this.itemCl = itemCl;
    this.name = name;
    this.seeCount = seeCount;
    this.title = title;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemHotTopicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_topic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the view the parent now holds.
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The result is cast to CheckBox; a view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.itemCl;
      // The lookup searches under rootView, so this id must sit on a descendant; a match only on
      // the root itself would not be returned.
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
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
      AutoGoneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zanCount;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      // All twelve children were found; the root cast needs the layout's top view to be a
      // ConstraintLayout.
      return new ItemHotTopicCollectBinding((ConstraintLayout) rootView, bottom, checkbox,
          collectCount, commentCount, desc, headImg, imgRv, itemCl, name, seeCount, title, zanCount);
    }
    // id keeps the last id assigned: if bottom and checkbox are found but collectCount is null,
    // the message names collectCount's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
