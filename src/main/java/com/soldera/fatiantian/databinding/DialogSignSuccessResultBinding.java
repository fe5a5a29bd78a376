/*
 * Holds typed references to the views of the dialog_sign_success_result layout, so callers can
 * reach them without separate lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up thirteen child ids in a fixed order and wraps the shareBottom child
 * in its own LayoutShareBottomBinding. Only when every lookup succeeds does it call the private
 * constructor. Every field is final and assigned once, so a binding either holds all its views or
 * is never created.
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

public final class DialogSignSuccessResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bottom;

  @NonNull
  public final ImageView headFrame;

  @NonNull
  public final RoundedImageView headIv;

  @NonNull
  public final ShapeView process;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView scanSee;

  @NonNull
  public final ConstraintLayout shareBg;

  /**
   * A nested binding for the included share-bottom layout rather than a plain view, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutShareBottomBinding shareBottom;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvContent2;

  @NonNull
  public final ImageView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; all arguments are
   * stored as given.
   */
  private DialogSignSuccessResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView bottom, @NonNull ImageView headFrame, @NonNull RoundedImageView headIv,
      @NonNull ShapeView process, @NonNull ImageView qrIv, @NonNull TextView scanSee,
      @NonNull ConstraintLayout shareBg, @NonNull LayoutShareBottomBinding shareBottom,
      @NonNull TextView shareContent, @NonNull TextView shareTitle, @NonNull TextView tvContent,
      @NonNull ImageView tvContent2, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.headFrame = headFrame;
    this.headIv = headIv;
    this.process = process;
    this.qrIv = qrIv;
    this.scanSee = scanSee;
    this.shareBg = shareBg;
    this.shareBottom = shareBottom;
    this.shareContent = shareContent;
    this.shareTitle = shareTitle;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching, so the inflater can use the parent to build the
    // root's layout params while the attach decision stays with the branch below.
    View root = inflater.inflate(R.layout.dialog_sign_success_result, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found.
    // For example, if bottom and headFrame exist but headIv does not, the exception names headIv
    // and the later ids are never checked.
    missingId: {
      id = R.id.bottom;
      ShapeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.headFrame;
      ImageView headFrame = ViewBindings.findChildViewById(rootView, id);
      if (headFrame == null) {
        break missingId;
      }

      id = R.id.headIv;
      RoundedImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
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

      id = R.id.scanSee;
      TextView scanSee = ViewBindings.findChildViewById(rootView, id);
      if (scanSee == null) {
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
      // Built before the remaining lookups, so a failure inside the nested bind surfaces from
      // there even if later ids are also missing.
      LayoutShareBottomBinding binding_shareBottom = LayoutShareBottomBinding.bind(shareBottom);

      id = R.id.shareContent;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      ImageView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogSignSuccessResultBinding((ConstraintLayout) rootView, bottom, headFrame,
          headIv, process, qrIv, scanSee, shareBg, binding_shareBottom, shareContent, shareTitle,
          tvContent, tvContent2, tvTitle);
    }
    // Reached only by a break; it turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
