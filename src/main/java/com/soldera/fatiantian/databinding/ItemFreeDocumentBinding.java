/*
 * Gives typed access to the item_free_document layout: a ShapeConstraintLayout root holding a
 * ShapeableImageView centerBg and a TextView title. inflate creates the tree and passes its root
 * to bind. bind finds both children and fails with the first missing id if either is absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemFreeDocumentBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView centerBg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, after both views were found.
   */
  private ItemFreeDocumentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView centerBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-built layout params are applied to the root.
   */
  @NonNull
  public static ItemFreeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so its result is the item root that bind expects. Attaching, if
   * asked, is done here and needs a non-null parent.
   */
  @NonNull
  public static ItemFreeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is set before each of the two lookups, so if centerBg is missing the error names
   * centerBg even when title is missing too.
   */
  @NonNull
  public static ItemFreeDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.centerBg;
      ShapeableImageView centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeConstraintLayout, or it throws ClassCastException.
      return new ItemFreeDocumentBinding((ShapeConstraintLayout) rootView, centerBg, title);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
