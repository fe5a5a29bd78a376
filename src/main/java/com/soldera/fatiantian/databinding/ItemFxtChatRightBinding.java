/*
 * Binds the item_fxt_chat_right layout: a ConstraintLayout root with four required children. These
 * are a ShapeFrameLayout contentFl, a RecyclerView fileRv, an avatar image and an
 * AppCompatTextView tvContent. inflate builds the tree and passes its root to bind. bind finds the
 * four children in order and throws, naming the first missing id, if any is absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ItemFxtChatRightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, given back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are final and set only by the private constructor, which bind calls after
   * every lookup succeeded.
   */
  @NonNull
  public final ShapeFrameLayout contentFl;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemFxtChatRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout contentFl, @NonNull RecyclerView fileRv,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.fileRv = fileRv;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemFxtChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so it returns the item root that bind needs. Attaching
   * is done by addView only when asked, and then the parent must not be null.
   */
  @NonNull
  public static ItemFxtChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fxt_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order contentFl, fileRv, ivAvatar, tvContent. Since id is set before each,
   * a missing fileRv is reported even if tvContent is missing as well.
   */
  @NonNull
  public static ItemFxtChatRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentFl;
      ShapeFrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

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

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFxtChatRightBinding((ConstraintLayout) rootView, contentFl, fileRv, ivAvatar,
          tvContent);
    }
    // The numeric id becomes its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
