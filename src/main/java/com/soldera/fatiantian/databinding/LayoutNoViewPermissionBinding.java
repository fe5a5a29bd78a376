/*
 * Binds the layout_no_view_permission tree, exposing an ImageView icon and a TextView right under
 * a LinearLayout root. Both inflate overloads build the tree and call bind. bind finds icon and
 * then right by ID, and throws a NullPointerException naming the first one missing.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class LayoutNoViewPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView right;

  private LayoutNoViewPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView right) {
    this.rootView = rootView;
    this.icon = icon;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the returned view stays the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_no_view_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoViewPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the code after the block reports exactly the
    // one that failed; success returns from inside the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new LayoutNoViewPermissionBinding((LinearLayout) rootView, icon, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
