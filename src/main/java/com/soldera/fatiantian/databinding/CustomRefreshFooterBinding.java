/*
 * Wraps the custom_refresh_footer layout, whose LinearLayout root holds a single text view exposed
 * as tvLoadText. inflate builds the tree, optionally adds it to a parent, then bind looks up the
 * text view; a root of any other type fails at the cast in bind.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class CustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadText;

  private CustomRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadText) {
    this.rootView = rootView;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to generate layout params from, so none are
    // created for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_load_text is absent, the block is left with id still set to it, and the code after the
    // block reports that name in a NullPointerException.
    missingId: {
      id = R.id.tv_load_text;
      TextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      return new CustomRefreshFooterBinding((LinearLayout) rootView, tvLoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
