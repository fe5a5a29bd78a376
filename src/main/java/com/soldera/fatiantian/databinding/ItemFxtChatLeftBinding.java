/*
 * Holds the eleven child views of the item_fxt_chat_left layout under a ConstraintLayout root.
 * These include a loading ImageView, two ShapeImageView buttons, a RecyclerView and several text
 * views. Either inflate overload creates the tree without letting the inflater attach it, then
 * calls bind. bind finds each child by id in a fixed order. Only when all eleven are present does
 * it build the object through the private constructor. Otherwise it throws a NullPointerException
 * naming the first id it did not find.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemFxtChatLeftBinding implements ViewBinding {
  /**
   * The layout's root, handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. Since only bind constructs
   * this type, after null-checking each view, the fields are never null.
   */
  @NonNull
  public final ImageView aiLoading;

  @NonNull
  public final ShapeLinearLayout contentSfl;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivCopy;

  @NonNull
  public final ShapeImageView ivPlayAudio;

  @NonNull
  public final TextView reasoningContentTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ShapeTextView toKefu;

  /**
   * Arguments follow the order in which bind looks the views up, and each is stored in the field
   * of the same name.
   */
  private ItemFxtChatLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiLoading,
      @NonNull ShapeLinearLayout contentSfl, @NonNull TextView expandTv,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeImageView ivCopy,
      @NonNull ShapeImageView ivPlayAudio, @NonNull TextView reasoningContentTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout startLayout,
      @NonNull TextView startTv, @NonNull ShapeTextView toKefu) {
    this.rootView = rootView;
    this.aiLoading = aiLoading;
    this.contentSfl = contentSfl;
    this.expandTv = expandTv;
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.ivPlayAudio = ivPlayAudio;
    this.reasoningContentTv = reasoningContentTv;
    this.recyclerView = recyclerView;
    this.startLayout = startLayout;
    this.startTv = startTv;
    this.toKefu = toKefu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root is left without parent-built layout
   * params.
   */
  @NonNull
  public static ItemFxtChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value the item root rather than the parent,
   * which is what bind needs. addView then does the attaching when attachToParent is true, and
   * that case needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static ItemFxtChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fxt_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is assigned just before each search, leaving the labelled block early keeps the
   * failing id. For example, with both ivCopy and toKefu missing, the message names ivCopy, the
   * fifth lookup, not toKefu, the last.
   */
  @NonNull
  public static ItemFxtChatLeftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aiLoading;
      ImageView aiLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.contentSfl;
      ShapeLinearLayout contentSfl = ViewBindings.findChildViewById(rootView, id);
      if (contentSfl == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ShapeImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ShapeImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.reasoningContentTv;
      TextView reasoningContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reasoningContentTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.toKefu;
      ShapeTextView toKefu = ViewBindings.findChildViewById(rootView, id);
      if (toKefu == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ItemFxtChatLeftBinding((ConstraintLayout) rootView, aiLoading, contentSfl,
          expandTv, ivAvatar, ivCopy, ivPlayAudio, reasoningContentTv, recyclerView, startLayout,
          startTv, toKefu);
    }
    // Converts the failing id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
