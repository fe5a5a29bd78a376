/*
 * Binds the item_achievement_layout, whose root is a ShapeConstraintLayout, and exposes three
 * required children: a ShapeableImageView, a TextView and an ImageView. Either inflate overload
 * produces the view tree and passes its root to bind. bind resolves each child by id and returns a
 * binding only when all three exist.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemAchievementLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView time;

  /**
   * title is typed ImageView, so text methods are not available on it; it is filled with an image,
   * not a string.
   */
  @NonNull
  public final ImageView title;

  private ItemAchievementLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull TextView time, @NonNull ImageView title) {
    this.rootView = rootView;
    this.img = img;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_achievement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookups run img, time, title, and the first null stops the block with id left at that
    // lookup.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; a different root class
      // throws ClassCastException here.
      return new ItemAchievementLayoutBinding((ShapeConstraintLayout) rootView, img, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
