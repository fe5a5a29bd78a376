package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class DialogNewUserTipBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final LinearLayout dgTopOne;

  @NonNull
  public final LinearLayout dgTopTwo;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView top2;

  private DialogNewUserTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottom2,
      @NonNull ImageView close, @NonNull ImageView close2, @NonNull LinearLayout dgTopOne,
      @NonNull LinearLayout dgTopTwo, @NonNull ImageView top, @NonNull ImageView top2) {
    this.rootView = rootView;
    this.bottom2 = bottom2;
    this.close = close;
    this.close2 = close2;
    this.dgTopOne = dgTopOne;
    this.dgTopTwo = dgTopTwo;
    this.top = top;
    this.top2 = top2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root that bind expects, while a passed parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if only dgTopTwo is absent, four lookups succeed, id becomes R.id.dgTopTwo, and
    // top and top2 are never looked up.
    missingId: {
      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.dgTopOne;
      LinearLayout dgTopOne = ViewBindings.findChildViewById(rootView, id);
      if (dgTopOne == null) {
        break missingId;
      }

      id = R.id.dgTopTwo;
      LinearLayout dgTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (dgTopTwo == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast assumes a
      // RelativeLayout.
      return new DialogNewUserTipBinding((RelativeLayout) rootView, bottom2, close, close2,
          dgTopOne, dgTopTwo, top, top2);
    }
    // getResourceName turns the first missing id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
