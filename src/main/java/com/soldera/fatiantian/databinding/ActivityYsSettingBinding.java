/*
 * Provides typed view references for the activity_ys_setting layout. The caller obtains the holder
 * from inflate, which creates and delegates, or from bind on an existing root. bind finds three
 * children in order and throws at the first absent id. The root is reused as main and returned by
 * getRoot.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;

public final class ActivityYsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blackList;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as plain View, so any view class under this id is accepted without a type check.
   */
  @NonNull
  public final View spaceBg;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityYsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blackList, @NonNull ConstraintLayout main, @NonNull View spaceBg,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.main = main;
    this.spaceBg = spaceBg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching out of the inflater so the inflated layout root, not parent, goes to bind;
    // attaching happens by hand when requested.
    View root = inflater.inflate(R.layout.activity_ys_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id on the missing view; with spaceBg and
    // titleBar both absent, spaceBg is named.
    missingId: {
      id = R.id.blackList;
      TextView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      // main is the root itself, cast rather than searched, so this step can only fail with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spaceBg;
      View spaceBg = ViewBindings.findChildViewById(rootView, id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityYsSettingBinding((ConstraintLayout) rootView, blackList, main, spaceBg,
          titleBar);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
