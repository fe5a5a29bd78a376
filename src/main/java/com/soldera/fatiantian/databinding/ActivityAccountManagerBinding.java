/*
 * Holds typed references to the views of the activity_account_manager layout, so screen code can
 * use them without repeated lookups. inflate builds the layout and hands its root to bind. bind
 * searches for each required child ID in turn and either returns a binding carrying all of them or
 * throws NullPointerException naming the first ID it could not find. The object keeps no other
 * state, and its public fields are final once bind succeeds.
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

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAccountManagerBinding implements ViewBinding {
  /**
   * Layout root, also returned by getRoot; bind casts the incoming view to ConstraintLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTip;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView niCheng;

  @NonNull
  public final TextView niChengTip;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView realName;

  @NonNull
  public final ImageView realNameIv;

  @NonNull
  public final TextView realNameTip;

  @NonNull
  public final TextView setHeadIv;

  @NonNull
  public final View spaceBg;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageTip, @NonNull TextView deleteAccount, @NonNull ShapeableImageView ivHead,
      @NonNull TextView logout, @NonNull TextView niCheng, @NonNull TextView niChengTip,
      @NonNull TextView phone, @NonNull TextView realName, @NonNull ImageView realNameIv,
      @NonNull TextView realNameTip, @NonNull TextView setHeadIv, @NonNull View spaceBg,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.ageTip = ageTip;
    this.deleteAccount = deleteAccount;
    this.ivHead = ivHead;
    this.logout = logout;
    this.niCheng = niCheng;
    this.niChengTip = niChengTip;
    this.phone = phone;
    this.realName = realName;
    this.realNameIv = realNameIv;
    this.realNameTip = realNameTip;
    this.setHeadIv = setHeadIv;
    this.spaceBg = spaceBg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, while parent
    // still supplies LayoutParams for it; the root is added by hand below, and bind always gets
    // the root.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor.
    missingId: {
      // IDs are checked in alphabetical order, so if both ageTip and titleBar were absent, the
      // message would name ageTip.
      id = R.id.ageTip;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
      TextView ageTip = ViewBindings.findChildViewById(rootView, id);
      if (ageTip == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.niCheng;
      TextView niCheng = ViewBindings.findChildViewById(rootView, id);
      if (niCheng == null) {
        break missingId;
      }

      id = R.id.niChengTip;
      TextView niChengTip = ViewBindings.findChildViewById(rootView, id);
      if (niChengTip == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameIv;
      ImageView realNameIv = ViewBindings.findChildViewById(rootView, id);
      if (realNameIv == null) {
        break missingId;
      }

      id = R.id.realNameTip;
      TextView realNameTip = ViewBindings.findChildViewById(rootView, id);
      if (realNameTip == null) {
        break missingId;
      }

      id = R.id.setHeadIv;
      TextView setHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (setHeadIv == null) {
        break missingId;
      }

      id = R.id.spaceBg;
      View spaceBg = ViewBindings.findChildViewById(rootView, id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return a view.
      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, ageTip, deleteAccount,
          ivHead, logout, niCheng, niChengTip, phone, realName, realNameIv, realNameTip, setHeadIv,
          spaceBg, titleBar);
    }
    // getResourceName gives the package:id/name form, for example <package>:id/ageTip, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
