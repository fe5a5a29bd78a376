/*
 * Gives typed handles to the views of the pay-order layout, so screen code can reach each of them
 * without doing its own lookups. The inflate overloads build the tree from
 * R.layout.activity_pay_order and pass its root to bind. bind finds every id it needs, or throws
 * before the private constructor runs. As a result, a binding either exists with all public fields
 * non-null or is never created. The fields are final and set only once, by the constructor.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView business;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final TextView caseNumberTxt;

  @NonNull
  public final LinearLayout jfMoneyLayout;

  @NonNull
  public final TextView lsNumber;

  /**
   * No lookup fills this field: bind casts the root itself to ConstraintLayout, so main and
   * rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView mediatorName;

  @NonNull
  public final TextView mediatorNameTxt;

  @NonNull
  public final ShapeLinearLayout normal;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ShapeTextView pay;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView payTypeTip;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final TextView reason;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView refundBtn;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Setting its visibility also sets the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group refundGroup;

  @NonNull
  public final ShapeLinearLayout refundLayout;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final LinearLayout refundTimeLayout;

  @NonNull
  public final TextView refundType;

  @NonNull
  public final TextView refundWay;

  @NonNull
  public final TextView refundWayTip;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeView topBg;

  /**
   * The constructor is private, so bind is the only route to an instance, and bind passes only
   * non-null views. Arguments are stored in order under the fields of the same name.
   */
  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView business, @NonNull TextView caseNumber, @NonNull TextView caseNumberTxt,
      @NonNull LinearLayout jfMoneyLayout, @NonNull TextView lsNumber,
      @NonNull ConstraintLayout main, @NonNull TextView mediatorName,
      @NonNull TextView mediatorNameTxt, @NonNull ShapeLinearLayout normal,
      @NonNull TextView orderNumber, @NonNull ShapeTextView pay, @NonNull TextView payPrice,
      @NonNull TextView payType, @NonNull TextView payTypeTip, @NonNull TextView price,
      @NonNull LinearLayout priceLL, @NonNull TextView reason,
      @NonNull LinearLayout reasonLayout, @NonNull TextView refundBtn, @NonNull Group refundGroup,
      @NonNull ShapeLinearLayout refundLayout, @NonNull TextView refundTime,
      @NonNull LinearLayout refundTimeLayout, @NonNull TextView refundType,
      @NonNull TextView refundWay, @NonNull TextView refundWayTip, @NonNull TextView status,
      @NonNull TextView time, @NonNull CommonTitleBar titleBar, @NonNull ShapeView topBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.business = business;
    this.caseNumber = caseNumber;
    this.caseNumberTxt = caseNumberTxt;
    this.jfMoneyLayout = jfMoneyLayout;
    this.lsNumber = lsNumber;
    this.main = main;
    this.mediatorName = mediatorName;
    this.mediatorNameTxt = mediatorNameTxt;
    this.normal = normal;
    this.orderNumber = orderNumber;
    this.pay = pay;
    this.payPrice = payPrice;
    this.payType = payType;
    this.payTypeTip = payTypeTip;
    this.price = price;
    this.priceLL = priceLL;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
    this.refundBtn = refundBtn;
    this.refundGroup = refundGroup;
    this.refundLayout = refundLayout;
    this.refundTime = refundTime;
    this.refundTimeLayout = refundTimeLayout;
    this.refundType = refundType;
    this.refundWay = refundWay;
    this.refundWayTip = refundWayTip;
    this.status = status;
    this.time = time;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  /**
   * The return type narrows the View of the ViewBinding interface to ConstraintLayout, which Java
   * allows for an overriding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached anywhere,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true, addView is
   * called on parent and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater returns the parent, not the layout root, when
    // it attaches. bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id; rootView must be a
   * ConstraintLayout whose descendants carry all of these ids. The labelled block lets each failed
   * lookup skip the constructor call and fall through to the error path after the block.
   */
  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed, which is what the code after the block
    // reports.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.business;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // that has this id but an unrelated type throws ClassCastException rather than taking the
      // missing-view path.
      TextView business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.caseNumber;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.caseNumberTxt;
      TextView caseNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberTxt == null) {
        break missingId;
      }

      id = R.id.jfMoneyLayout;
      LinearLayout jfMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jfMoneyLayout == null) {
        break missingId;
      }

      id = R.id.lsNumber;
      TextView lsNumber = ViewBindings.findChildViewById(rootView, id);
      if (lsNumber == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because findChildViewById only looks
      // through the root's descendants. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mediatorName;
      TextView mediatorName = ViewBindings.findChildViewById(rootView, id);
      if (mediatorName == null) {
        break missingId;
      }

      id = R.id.mediatorNameTxt;
      TextView mediatorNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mediatorNameTxt == null) {
        break missingId;
      }

      id = R.id.normal;
      ShapeLinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.payTypeTip;
      TextView payTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTip == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refundGroup;
      Group refundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundGroup == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      ShapeLinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refundTime;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.refundTimeLayout;
      LinearLayout refundTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLayout == null) {
        break missingId;
      }

      id = R.id.refundType;
      TextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.refundWay;
      TextView refundWay = ViewBindings.findChildViewById(rootView, id);
      if (refundWay == null) {
        break missingId;
      }

      id = R.id.refundWayTip;
      TextView refundWayTip = ViewBindings.findChildViewById(rootView, id);
      if (refundWayTip == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded, so no argument is null.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, bottomView, business,
          caseNumber, caseNumberTxt, jfMoneyLayout, lsNumber, main, mediatorName, mediatorNameTxt,
          normal, orderNumber, pay, payPrice, payType, payTypeTip, price, priceLL, reason,
          reasonLayout, refundBtn, refundGroup, refundLayout, refundTime, refundTimeLayout,
          refundType, refundWay, refundWayTip, status, time, titleBar, topBg);
    }
    // Example: if titleBar were absent, id would be R.id.titleBar, and getResourceName would give
    // its full name in package:id/titleBar form for the message. An id with no resource entry
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
