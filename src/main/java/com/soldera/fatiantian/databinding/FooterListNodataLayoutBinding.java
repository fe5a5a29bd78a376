/*
 * Wraps the root of footer_list_nodata_layout as a LinearLayout without looking up any child
 * views. The binding only inflates the layout and returns its root through getRoot.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldera.fatiantian.R;

public final class FooterListNodataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterListNodataLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterListNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterListNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_list_nodata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterListNodataLayoutBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is checked here and rejected with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are required, so any LinearLayout root is accepted; other root types throw
    // ClassCastException.
    return new FooterListNodataLayoutBinding((LinearLayout) rootView);
  }
}
