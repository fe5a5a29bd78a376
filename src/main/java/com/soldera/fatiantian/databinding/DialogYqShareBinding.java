/*
 * Collects typed references to the views of the dialog_yq_share layout, including three
 * RoundedImageView children, a QR image view and the included share-bottom layout. Both inflate
 * overloads produce the view tree and pass its root to bind. bind looks up eleven child ids in
 * order, wraps shareBottom in its own LayoutShareBottomBinding, and constructs the object only
 * when every lookup succeeds. All fields are final and set once, and getRoot returns the root view
 * handed to bind.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.databinding.LayoutShareBottomBinding;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.RoundedImageView;
import com.hjq.shape.view.ShapeView;

public final class DialogYqShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgView;

  @NonNull
  public final ShapeView bottom;

  @NonNull
  public final RoundedImageView headIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeView process;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ConstraintLayout shareBg;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutShareBottomBinding shareBottom;

  @NonNull
  public final RoundedImageView topImg;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final ImageView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind after all eleven lookups have
   * passed.
   */
  private DialogYqShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgView, @NonNull ShapeView bottom,
      @NonNull RoundedImageView headIv, @NonNull TextView name, @NonNull ShapeView process,
      @NonNull ImageView qrIv, @NonNull ConstraintLayout shareBg,
      @NonNull LayoutShareBottomBinding shareBottom, @NonNull RoundedImageView topImg,
      @NonNull TextView tvContent3, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottom = bottom;
    this.headIv = headIv;
    this.name = name;
    this.process = process;
    this.qrIv = qrIv;
    this.shareBg = shareBg;
    this.shareBottom = shareBottom;
    this.topImg = topImg;
    this.tvContent3 = tvContent3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYqShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYqShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params for the root
    // without adding it. Attaching happens only in the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_yq_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYqShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups run in the order listed and stop at the first miss. If bgView, bottom and headIv
    // exist but name is missing, id is left at R.id.name and the remaining ids are not checked.
    missingId: {
      id = R.id.bgView;
      RoundedImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom;
      ShapeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.headIv;
      RoundedImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.process;
      ShapeView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.shareBg;
      ConstraintLayout shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      View shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }
      // The included view is wrapped here, before topImg and the later ids are searched, so an
      // error from the nested bind comes before any later missing id is noticed.
      LayoutShareBottomBinding binding_shareBottom = LayoutShareBottomBinding.bind(shareBottom);

      id = R.id.topImg;
      RoundedImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the layout root is another
      // type.
      return new DialogYqShareBinding((ConstraintLayout) rootView, bgView, bottom, headIv, name,
          process, qrIv, shareBg, binding_shareBottom, topImg, tvContent3, tvTitle);
    }
    // Reached only by a break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
