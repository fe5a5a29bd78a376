/*
 * Binds the item_integral_store layout, a ShapeConstraintLayout root, to six typed children: four
 * text views, an ImageView and a ShapeableImageView. The inflate overloads create the view tree
 * and pass its root to bind, which looks up each child by id in field order. The private
 * constructor runs only once all six are found; the first missing child ends binding with a
 * NullPointerException that carries its resource name, so no returned binding has a null view.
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

public final class ItemIntegralStoreBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final ImageView goodType;

  @NonNull
  public final TextView jfTv;

  @NonNull
  public final TextView jfTxt;

  /**
   * Private; bind is the only caller, so each of the six views is set exactly once and stays
   * final.
   */
  private ItemIntegralStoreBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView date,
      @NonNull ShapeableImageView goodImg, @NonNull TextView goodName,
      @NonNull ImageView goodType, @NonNull TextView jfTv, @NonNull TextView jfTxt) {
    this.rootView = rootView;
    this.date = date;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodType = goodType;
    this.jfTv = jfTv;
    this.jfTxt = jfTxt;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the root typed as ShapeConstraintLayout, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemIntegralStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the add happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_integral_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, on the same root view.
    return bind(root);
  }

  @NonNull
  public static ItemIntegralStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.goodImg;
      // The result is cast to ShapeableImageView; a view with this id of another class throws
      // ClassCastException instead of the missing-view exception.
      ShapeableImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodType;
      ImageView goodType = ViewBindings.findChildViewById(rootView, id);
      if (goodType == null) {
        break missingId;
      }

      // Lookups stop at the first null, so later ids such as jfTxt are not checked when an earlier
      // one is missing.
      id = R.id.jfTv;
      TextView jfTv = ViewBindings.findChildViewById(rootView, id);
      if (jfTv == null) {
        break missingId;
      }

      id = R.id.jfTxt;
      TextView jfTxt = ViewBindings.findChildViewById(rootView, id);
      if (jfTxt == null) {
        break missingId;
      }

      // All six children were found; the root cast needs the layout's top view to be a
      // ShapeConstraintLayout.
      return new ItemIntegralStoreBinding((ShapeConstraintLayout) rootView, date, goodImg, goodName,
          goodType, jfTv, jfTxt);
    }
    // If date through goodType are found but jfTv is null, id still holds R.id.jfTv and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
