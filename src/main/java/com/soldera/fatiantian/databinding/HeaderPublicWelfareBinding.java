/*
 * Binds the header_public_welfare layout, the largest here, with thirteen required children: image
 * views, plain text views, two ShapeTextViews and one ProgressBar, all under a ConstraintLayout
 * root. The inflate overloads build the view tree, and bind looks up each child in turn and hands
 * them all to the private constructor. Any one missing id aborts the whole bind, so a partially
 * populated binding is never returned. Code that adds or removes a view in the layout must keep
 * the id here, the field, the constructor parameter and the argument list in step.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderPublicWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeTextView giving;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView jzBg;

  @NonNull
  public final ShapeTextView myCJ;

  @NonNull
  public final ImageView myCJIv;

  @NonNull
  public final TextView myGiveIntegral;

  @NonNull
  public final TextView myGiveIntegralTip;

  @NonNull
  public final TextView needTxt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView title;

  private HeaderPublicWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView desc, @NonNull ShapeTextView giving, @NonNull TextView integral,
      @NonNull ImageView ivTopBg, @NonNull ImageView jzBg, @NonNull ShapeTextView myCJ,
      @NonNull ImageView myCJIv, @NonNull TextView myGiveIntegral,
      @NonNull TextView myGiveIntegralTip, @NonNull TextView needTxt,
      @NonNull ProgressBar progress, @NonNull ImageView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.desc = desc;
    this.giving = giving;
    this.integral = integral;
    this.ivTopBg = ivTopBg;
    this.jzBg = jzBg;
    this.myCJ = myCJ;
    this.myCJIv = myCJIv;
    this.myGiveIntegral = myGiveIntegral;
    this.myGiveIntegralTip = myGiveIntegralTip;
    this.needTxt = needTxt;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPublicWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and never attaches, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPublicWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below keeps root as the layout root, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.header_public_welfare, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent on that path fails here, after
      // inflation but before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPublicWelfareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id always holds the id of the lookup in progress, so the single throw after the block can
    // name whichever of the thirteen views was missing.
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.giving;
      ShapeTextView giving = ViewBindings.findChildViewById(rootView, id);
      if (giving == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      // The field is named ivTopBg but the resource id is iv_top_bg; the lookup uses the id alone,
      // so renaming the field leaves binding unchanged.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.jzBg;
      ImageView jzBg = ViewBindings.findChildViewById(rootView, id);
      if (jzBg == null) {
        break missingId;
      }

      id = R.id.myCJ;
      ShapeTextView myCJ = ViewBindings.findChildViewById(rootView, id);
      if (myCJ == null) {
        break missingId;
      }

      id = R.id.myCJIv;
      ImageView myCJIv = ViewBindings.findChildViewById(rootView, id);
      if (myCJIv == null) {
        break missingId;
      }

      id = R.id.myGiveIntegral;
      TextView myGiveIntegral = ViewBindings.findChildViewById(rootView, id);
      if (myGiveIntegral == null) {
        break missingId;
      }

      id = R.id.myGiveIntegralTip;
      TextView myGiveIntegralTip = ViewBindings.findChildViewById(rootView, id);
      if (myGiveIntegralTip == null) {
        break missingId;
      }

      id = R.id.needTxt;
      TextView needTxt = ViewBindings.findChildViewById(rootView, id);
      if (needTxt == null) {
        break missingId;
      }

      // progress is typed ProgressBar, so a view under this id of any other class fails the cast
      // on this line instead of breaking out.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // title is the last lookup; reaching the constructor call means all thirteen lookups
      // returned non-null.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and with thirteen of them, two of
      // the same type swapped here would compile but bind the wrong views.
      return new HeaderPublicWelfareBinding((ConstraintLayout) rootView, bottom, desc, giving,
          integral, ivTopBg, jzBg, myCJ, myCJIv, myGiveIntegral, myGiveIntegralTip, needTxt,
          progress, title);
    }
    // Only reached through a break, so id names a view the layout lacks; for example, a layout
    // without needTxt reports needTxt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
