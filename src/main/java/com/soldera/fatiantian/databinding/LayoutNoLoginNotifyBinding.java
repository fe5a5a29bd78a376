/*
 * Binds the layout_no_login_notify tree: a ShapeLinearLayout root containing a ShapeTextView named
 * login. bind looks up login by ID and throws a NullPointerException with its resource name if it
 * is absent. Otherwise bind builds the holder from the root.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutNoLoginNotifyBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field holds the same ShapeLinearLayout, since bind passes
   * the one cast root for both.
   */
  @NonNull
  private final ShapeLinearLayout root;

  @NonNull
  public final ShapeTextView login;

  @NonNull
  public final ShapeLinearLayout rootView;

  private LayoutNoLoginNotifyBinding(@NonNull ShapeLinearLayout root,
      @NonNull ShapeTextView login, @NonNull ShapeLinearLayout rootView) {
    this.root = root;
    this.login = login;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNoLoginNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLoginNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since only the inflate call accepts
    // a null parent.
    View root = inflater.inflate(R.layout.layout_no_login_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLoginNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login;
      ShapeTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Cast only after login is found, so a root of another type throws ClassCastException only
      // at that point.
      ShapeLinearLayout rootView_ = (ShapeLinearLayout) rootView;

      return new LayoutNoLoginNotifyBinding((ShapeLinearLayout) rootView, login, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
