/*
 * Gives typed access to the item_fxt_chat_right_file layout: a ConstraintLayout root holding a
 * RecyclerView fileRv and a ShapeableImageView ivAvatar. inflate creates the tree and passes its
 * root to bind. bind finds both children and throws, naming the first missing id, if either is
 * absent.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFxtChatRightFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Private, so instances only come from bind, once both views were found.
   */
  private ItemFxtChatRightFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fileRv, @NonNull ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.fileRv = fileRv;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so no parent-built layout params are applied.
   */
  @NonNull
  public static ItemFxtChatRightFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the item root that bind expects. When
   * attachToParent is true, addView attaches it here, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static ItemFxtChatRightFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fxt_chat_right_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fileRv is checked before ivAvatar, so when both are missing the error names fileRv.
   */
  @NonNull
  public static ItemFxtChatRightFileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fileRv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemFxtChatRightFileBinding((ConstraintLayout) rootView, fileRv, ivAvatar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
