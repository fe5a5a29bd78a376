/*
 * Binds the fragment_mine layout, rooted at a ConstraintLayout, to 28 typed child references.
 * These include plain TextViews and ImageViews, two RecyclerViews, two ShapeLinearLayouts, several
 * shape views from the com.hjq.shape library and one Material ShapeableImageView. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order and throws at the first one that
 * is absent, so an instance only ever exists with all 28 final fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id collect_label, not collectLabel. The eight label and text fields map to snake_case
   * ids, while every other field has the same spelling as its id, so renaming an id in the layout
   * means changing the matching lookup in bind.
   */
  @NonNull
  public final TextView collectLabel;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ShapeLinearLayout fwBg;

  @NonNull
  public final RecyclerView fwRecyclerView;

  /**
   * gNTitle and gnRecyclerView differ only in letter case and come from the separate ids
   * R.id.gNTitle and R.id.gnRecyclerView. Java treats them as distinct names.
   */
  @NonNull
  public final TextView gNTitle;

  @NonNull
  public final ShapeImageView gYBtn;

  @NonNull
  public final TextView gYTitle;

  @NonNull
  public final RecyclerView gnRecyclerView;

  /**
   * head is a Material ShapeableImageView, while gYBtn and taskBtn are declared as com.hjq.shape
   * ShapeImageView. The layout element must be the matching class for its assignment in bind to
   * succeed.
   */
  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final TextView integralLabel;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final ImageView keFu;

  @NonNull
  public final ShapeTextView keFuRed;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ShapeTextView msgCount;

  @NonNull
  public final ShapeLinearLayout myGnBg;

  @NonNull
  public final ShapeTextView myQrCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noLogin;

  @NonNull
  public final TextView publishLabel;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView signBtn;

  @NonNull
  public final ShapeImageView taskBtn;

  @NonNull
  public final TextView taskTitle;

  /**
   * Takes the root plus 28 views by position, 14 of them declared as TextView. The call in bind
   * must pass them in exactly this order, because swapping two arguments of the same type still
   * compiles but binds the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView collectLabel,
      @NonNull TextView collectText, @NonNull TextView couponLabel, @NonNull TextView couponText,
      @NonNull ShapeLinearLayout fwBg, @NonNull RecyclerView fwRecyclerView,
      @NonNull TextView gNTitle, @NonNull ShapeImageView gYBtn, @NonNull TextView gYTitle,
      @NonNull RecyclerView gnRecyclerView, @NonNull ShapeableImageView head,
      @NonNull TextView integralLabel, @NonNull TextView integralText, @NonNull ImageView keFu,
      @NonNull ShapeTextView keFuRed, @NonNull ImageView msg, @NonNull ShapeTextView msgCount,
      @NonNull ShapeLinearLayout myGnBg, @NonNull ShapeTextView myQrCode, @NonNull TextView name,
      @NonNull TextView noLogin, @NonNull TextView publishLabel, @NonNull TextView publishText,
      @NonNull TextView serviceTitle, @NonNull ImageView setting, @NonNull ImageView signBtn,
      @NonNull ShapeImageView taskBtn, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.collectLabel = collectLabel;
    this.collectText = collectText;
    this.couponLabel = couponLabel;
    this.couponText = couponText;
    this.fwBg = fwBg;
    this.fwRecyclerView = fwRecyclerView;
    this.gNTitle = gNTitle;
    this.gYBtn = gYBtn;
    this.gYTitle = gYTitle;
    this.gnRecyclerView = gnRecyclerView;
    this.head = head;
    this.integralLabel = integralLabel;
    this.integralText = integralText;
    this.keFu = keFu;
    this.keFuRed = keFuRed;
    this.msg = msg;
    this.msgCount = msgCount;
    this.myGnBg = myGnBg;
    this.myQrCode = myQrCode;
    this.name = name;
    this.noLogin = noLogin;
    this.publishLabel = publishLabel;
    this.publishText = publishText;
    this.serviceTitle = serviceTitle;
    this.setting = setting;
    this.signBtn = signBtn;
    this.taskBtn = taskBtn;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind to cast. addView
    // attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, as long as it is a ConstraintLayout
   * that contains every required id. Views in the layout with other ids are ignored.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in ASCII order of the id names, which places gNTitle and gYBtn before
      // gnRecyclerView. This order decides which id is reported when several are absent.
      id = R.id.collect_label;
      // The lookup's result is cast to the declared type at this assignment. An element with this
      // id but another class throws ClassCastException instead of reaching the missing-view
      // message.
      TextView collectLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectLabel == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.fwBg;
      ShapeLinearLayout fwBg = ViewBindings.findChildViewById(rootView, id);
      if (fwBg == null) {
        break missingId;
      }

      id = R.id.fwRecyclerView;
      // fwRecyclerView and gnRecyclerView are looked up under separate ids, so the layout needs
      // two RecyclerViews; one cannot satisfy both.
      RecyclerView fwRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fwRecyclerView == null) {
        break missingId;
      }

      id = R.id.gNTitle;
      TextView gNTitle = ViewBindings.findChildViewById(rootView, id);
      if (gNTitle == null) {
        break missingId;
      }

      id = R.id.gYBtn;
      ShapeImageView gYBtn = ViewBindings.findChildViewById(rootView, id);
      if (gYBtn == null) {
        break missingId;
      }

      id = R.id.gYTitle;
      TextView gYTitle = ViewBindings.findChildViewById(rootView, id);
      if (gYTitle == null) {
        break missingId;
      }

      id = R.id.gnRecyclerView;
      RecyclerView gnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gnRecyclerView == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.integral_label;
      TextView integralLabel = ViewBindings.findChildViewById(rootView, id);
      if (integralLabel == null) {
        break missingId;
      }

      id = R.id.integral_text;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.keFu;
      ImageView keFu = ViewBindings.findChildViewById(rootView, id);
      if (keFu == null) {
        break missingId;
      }

      id = R.id.keFuRed;
      ShapeTextView keFuRed = ViewBindings.findChildViewById(rootView, id);
      if (keFuRed == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msgCount;
      ShapeTextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.myGnBg;
      ShapeLinearLayout myGnBg = ViewBindings.findChildViewById(rootView, id);
      if (myGnBg == null) {
        break missingId;
      }

      id = R.id.myQrCode;
      ShapeTextView myQrCode = ViewBindings.findChildViewById(rootView, id);
      if (myQrCode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noLogin;
      TextView noLogin = ViewBindings.findChildViewById(rootView, id);
      if (noLogin == null) {
        break missingId;
      }

      id = R.id.publish_label;
      TextView publishLabel = ViewBindings.findChildViewById(rootView, id);
      if (publishLabel == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.signBtn;
      ImageView signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      ShapeImageView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reaching this point means all 28 lookups returned non-null. The cast still requires the
      // root itself to be a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, collectLabel, collectText,
          couponLabel, couponText, fwBg, fwRecyclerView, gNTitle, gYBtn, gYTitle, gnRecyclerView,
          head, integralLabel, integralText, keFu, keFuRed, msg, msgCount, myGnBg, myQrCode, name,
          noLogin, publishLabel, publishText, serviceTitle, setting, signBtn, taskBtn, taskTitle);
    }
    // Example: if name and taskTitle are both missing, the scan stops at name, so only a
    // package:id/name resource name appears in the message. taskTitle is reported on a later run,
    // once name is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
