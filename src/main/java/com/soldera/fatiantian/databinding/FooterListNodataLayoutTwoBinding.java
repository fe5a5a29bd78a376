/*
 * Follows the same pattern for footer_list_nodata_layout_two. inflate builds the tree, and bind
 * only checks the root and casts it to LinearLayout, looking up no children.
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

public final class FooterListNodataLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterListNodataLayoutTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterListNodataLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterListNodataLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.footer_list_nodata_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterListNodataLayoutTwoBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException carrying the parameter name, before the cast
    // below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterListNodataLayoutTwoBinding((LinearLayout) rootView);
  }
}
