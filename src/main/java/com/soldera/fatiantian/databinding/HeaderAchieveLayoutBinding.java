/*
 * Wraps the header_achieve_layout view tree, giving typed access to four TextViews and two
 * ShapeableImageViews under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind, which resolves the six children in declaration order and stops at the first absent one.
 * The fields are final and filled only by the private constructor, so a returned binding never
 * holds a null view.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public final class HeaderAchieveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newGet;

  @NonNull
  public final ShapeableImageView newIcon;

  @NonNull
  public final TextView number;

  /**
   * Receives the views bind already resolved; the argument order matches both the field order and
   * the lookup order.
   */
  private HeaderAchieveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull ShapeableImageView head, @NonNull TextView name, @NonNull TextView newGet,
      @NonNull ShapeableImageView newIcon, @NonNull TextView number) {
    this.rootView = rootView;
    this.all = all;
    this.head = head;
    this.name = name;
    this.newGet = newGet;
    this.newIcon = newIcon;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAchieveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAchieveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_achieve_layout, parent, false);
    // bind runs after this, so when attached, the returned binding's root already has parent as
    // its parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAchieveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if all, head and name resolve but newGet does not, id is left holding R.id.newGet
    // and the block is exited. The NullPointerException then names newGet, and newIcon and number
    // are never searched.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newGet;
      TextView newGet = ViewBindings.findChildViewById(rootView, id);
      if (newGet == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ShapeableImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Reached only after all six lookups found views; the root cast still throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new HeaderAchieveLayoutBinding((ConstraintLayout) rootView, all, head, name, newGet,
          newIcon, number);
    }
    // Resolves the id left over from the failed lookup into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
