/*
 * Binds the item_dynamic_topic_collect layout: a ConstraintLayout root plus twelve child views
 * that must all exist, including a CheckBox and an inner ConstraintLayout itemCl. inflate builds
 * the view tree and hands its root to bind. bind finds each child by id under that root in a fixed
 * order and passes them all to the private constructor. If any one is missing, no object is built,
 * and a NullPointerException reports the first missing id.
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

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDynamicTopicCollectBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot. It is a ConstraintLayout here, unlike the
   * ShapeConstraintLayout root of the non-collect item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and assigned only in the private constructor. The only caller is bind, after
   * it has checked each view against null, so none of them can be null.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zanCount;

  private ItemDynamicTopicCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull CheckBox checkbox, @NonNull TextView collectCount,
      @NonNull TextView commentCount, @NonNull TextView desc, @NonNull ShapeableImageView headImg,
      @NonNull RecyclerView imgRv, @NonNull ConstraintLayout itemCl, @NonNull TextView name,
      @NonNull TextView seeCount, @NonNull TextView title, @NonNull TextView zanCount) {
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
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ItemDynamicTopicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the item root itself, which bind
   * needs. The parent still lets it build fitting layout params. The optional attach is done with
   * addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemDynamicTopicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_topic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so the label's exit leaves the failing id in it.
   * If checkbox and zanCount are both missing, only checkbox is reported, because it comes second
   * in the order and zanCount comes last.
   */
  @NonNull
  public static ItemDynamicTopicCollectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkbox;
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
      TextView desc = ViewBindings.findChildViewById(rootView, id);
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zanCount;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      // Runs only after every one of the twelve lookups found its view. A root of any type other
      // than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDynamicTopicCollectBinding((ConstraintLayout) rootView, bottom, checkbox,
          collectCount, commentCount, desc, headImg, imgRv, itemCl, name, seeCount, title,
          zanCount);
    }
    // The numeric id is converted to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
