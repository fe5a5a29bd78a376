/*
 * Binds the item_add_iamge_layout, whose root is a FrameLayout, and exposes four required
 * children: a plain View, an ImageView, a ShapeableImageView and a RelativeLayout. The inflate
 * overloads create the views and pass the root to bind. bind looks each child up in turn and
 * either returns a binding with all four set or throws naming the first missing id. The fields are
 * final, so one instance stays tied to one inflated view tree.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAddIamgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * addLayout is found as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addLayout;

  @NonNull
  public final ImageView deleteLayout;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RelativeLayout rl;

  private ItemAddIamgeLayoutBinding(@NonNull FrameLayout rootView, @NonNull View addLayout,
      @NonNull ImageView deleteLayout, @NonNull ShapeableImageView imageView,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deleteLayout = deleteLayout;
    this.imageView = imageView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddIamgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddIamgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching waits for the flag check so the
    // returned root is the FrameLayout itself.
    View root = inflater.inflate(R.layout.item_add_iamge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddIamgeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is overwritten before every lookup, so its value at the throw identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.addLayout;
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ImageView deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rl is the last lookup; after it passes, the constructor receives all four children.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new ItemAddIamgeLayoutBinding((FrameLayout) rootView, addLayout, deleteLayout,
          imageView, rl);
    }
    // getResourceName expands the int id into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
