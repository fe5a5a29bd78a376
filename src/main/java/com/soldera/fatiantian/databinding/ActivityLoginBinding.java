/*
 * Binds the children of the activity_login layout to typed public fields, among them a
 * PasswordInputView and two nested ConstraintLayout containers. The inflate overloads build the
 * tree and pass its root to bind. bind looks up seventeen children by id in a fixed order and
 * passes them, with the root, to the private constructor. Any missing child makes bind throw with
 * that id's name, so a returned binding always has every field set.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.input.PasswordInputView;
import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A ConstraintLayout found among the root's descendants by its own id, distinct from the root
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout clLoginEditCode;

  @NonNull
  public final PasswordInputView etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ShapeTextView getCodeBtn;

  /**
   * The field name and resource id differ: this field is filled from iv_back, so renaming either
   * side must keep the lookup in bind matched.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ShapeView phoneBg;

  /**
   * Another nested ConstraintLayout found by id, like clLoginEditCode, and not the root.
   */
  @NonNull
  public final ConstraintLayout phoneCl;

  @NonNull
  public final TextView phoneNumLogin;

  @NonNull
  public final TextView retrySend;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvLoginEditCodeHint;

  @NonNull
  public final TextView tvLoginEditCodeTitle;

  /**
   * Private; bind is the only caller and passes every argument in declaration order. Adding a view
   * therefore means changing the fields, this parameter list and the call in bind together.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTxt,
      @NonNull ShapeButton btnLogin, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout clLoginEditCode, @NonNull PasswordInputView etLoginCode,
      @NonNull EditText etLoginPhone, @NonNull ShapeTextView getCodeBtn,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView logo, @NonNull ShapeView phoneBg,
      @NonNull ConstraintLayout phoneCl, @NonNull TextView phoneNumLogin,
      @NonNull TextView retrySend, @NonNull CommonTitleBar titleBar, @NonNull ImageView topBg,
      @NonNull TextView tvLoginEditCodeHint, @NonNull TextView tvLoginEditCodeTitle) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.clLoginEditCode = clLoginEditCode;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.getCodeBtn = getCodeBtn;
    this.ivBack = ivBack;
    this.logo = logo;
    this.phoneBg = phoneBg;
    this.phoneCl = phoneCl;
    this.phoneNumLogin = phoneNumLogin;
    this.retrySend = retrySend;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.tvLoginEditCodeHint = tvLoginEditCodeHint;
    this.tvLoginEditCodeTitle = tvLoginEditCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; adding happens below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error below.
    int id;
    // With seventeen checks in fixed order, a layout missing both etLoginPhone and topBg reports
    // only etLoginPhone, since the break happens at the sixth lookup.
    missingId: {
      id = R.id.bottomTxt;
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clLoginEditCode;
      ConstraintLayout clLoginEditCode = ViewBindings.findChildViewById(rootView, id);
      if (clLoginEditCode == null) {
        break missingId;
      }

      id = R.id.etLoginCode;
      // The declared type sets the generic result type, so a view with this id that is not a
      // PasswordInputView throws ClassCastException here instead of reaching the missing-view
      // path.
      PasswordInputView etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      ShapeTextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      // If this lookup fails, the message names iv_back, not ivBack, because getResourceName
      // reports the resource entry.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phoneBg;
      ShapeView phoneBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg == null) {
        break missingId;
      }

      id = R.id.phoneCl;
      ConstraintLayout phoneCl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCl == null) {
        break missingId;
      }

      id = R.id.phoneNumLogin;
      TextView phoneNumLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLogin == null) {
        break missingId;
      }

      id = R.id.retrySend;
      TextView retrySend = ViewBindings.findChildViewById(rootView, id);
      if (retrySend == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvLoginEditCodeHint;
      TextView tvLoginEditCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEditCodeHint == null) {
        break missingId;
      }

      id = R.id.tvLoginEditCodeTitle;
      TextView tvLoginEditCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEditCodeTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all seventeen lookups have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomTxt, btnLogin, checkbox,
          clLoginEditCode, etLoginCode, etLoginPhone, getCodeBtn, ivBack, logo, phoneBg, phoneCl,
          phoneNumLogin, retrySend, titleBar, topBg, tvLoginEditCodeHint, tvLoginEditCodeTitle);
    }
    // id still holds the lookup that failed, and getResourceName converts it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
