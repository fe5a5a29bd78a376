/*
 * Binds the item_digita_chat_left layout: a ConstraintLayout root holding three required views,
 * namely a ShapeLinearLayout, a ShapeableImageView and an AppCompatTextView. inflate produces the
 * view tree and bind resolves the three ids in a fixed order. If one is missing, bind throws a
 * NullPointerException carrying that id's resource name. Otherwise the private constructor stores
 * all three with the root.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemDigitaChatLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout contentSfl;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private ItemDigitaChatLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout contentSfl, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.contentSfl = contentSfl;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitaChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitaChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides LayoutParams. The attach step is separate,
    // and asking for it with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_digita_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitaChatLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go contentSfl, ivAvatar, tvContent. A break leaves id on the first one missing.
    missingId: {
      id = R.id.contentSfl;
      ShapeLinearLayout contentSfl = ViewBindings.findChildViewById(rootView, id);
      if (contentSfl == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemDigitaChatLeftBinding((ConstraintLayout) rootView, contentSfl, ivAvatar,
          tvContent);
    }
    // Example: if contentSfl is present but ivAvatar is not, the second check breaks with id set
    // to R.id.ivAvatar, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
