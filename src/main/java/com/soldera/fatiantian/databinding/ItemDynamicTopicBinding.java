/*
 * Holds typed references to the root and the ten id-bearing child views of the item_dynamic_topic
 * layout, so callers use fields instead of searching by id. Both inflate overloads finish in bind.
 * bind looks up every child under the root and builds the object only when all ten are found.
 * Otherwise it throws, naming the first id it could not find. The root must be a
 * ShapeConstraintLayout, because bind casts it to that type.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemDynamicTopicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the private constructor, and only bind
   * calls that constructor, so every field points at a view that bind has already found non-null
   * under the root.
   */
  @NonNull
  public final ConstraintLayout bottom;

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
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zanCount;

  private ItemDynamicTopicBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView collectCount,
      @NonNull TextView commentCount, @NonNull TextView desc, @NonNull ShapeableImageView headImg,
      @NonNull RecyclerView imgRv, @NonNull TextView name, @NonNull TextView seeCount,
      @NonNull TextView title, @NonNull TextView zanCount) {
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params built from a
   * parent.
   */
  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and attach is
   * always passed as false. With attach set to true, the inflater would return the parent rather
   * than the item root, and bind needs the item root. Attaching is then done by addView here, so
   * passing attachToParent as true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is reassigned before each lookup, so an early exit leaves it holding the id that
   * failed. For example, if both collectCount and title are missing, the message names
   * collectCount because it is checked first.
   */
  @NonNull
  public static ItemDynamicTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ShapeConstraintLayout.
      return new ItemDynamicTopicBinding((ShapeConstraintLayout) rootView, bottom, collectCount,
          commentCount, desc, headImg, imgRv, name, seeCount, title, zanCount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
