/*
 * Wraps the activity_setting layout in a holder of typed view references. The caller gets the
 * holder from inflate, which creates the layout and delegates, or from bind, which works on an
 * existing root. bind resolves eight children in sequence, and the first missing one aborts it
 * with an exception naming that id. The root doubles as the main field and is what getRoot
 * returns.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bah;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View spaceBg;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView yh;

  @NonNull
  public final TextView ys;

  @NonNull
  public final TextView ysSetting;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bah,
      @NonNull ConstraintLayout main, @NonNull View spaceBg, @NonNull CommonTitleBar titleBar,
      @NonNull TextView update, @NonNull TextView versionName, @NonNull TextView yh,
      @NonNull TextView ys, @NonNull TextView ysSetting) {
    this.rootView = rootView;
    this.bah = bah;
    this.main = main;
    this.spaceBg = spaceBg;
    this.titleBar = titleBar;
    this.update = update;
    this.versionName = versionName;
    this.yh = yh;
    this.ys = ys;
    this.ysSetting = ysSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the inflated root, using parent only to
    // build its layout params. The attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit: any failed lookup jumps past the return to the
    // throw below, with id still set to the view that was not found.
    missingId: {
      id = R.id.bah;
      TextView bah = ViewBindings.findChildViewById(rootView, id);
      if (bah == null) {
        break missingId;
      }

      // This cast is the root itself, not a lookup, so it can only fail with ClassCastException
      // and never reaches the missing-id path.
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

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.yh;
      TextView yh = ViewBindings.findChildViewById(rootView, id);
      if (yh == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      id = R.id.ysSetting;
      TextView ysSetting = ViewBindings.findChildViewById(rootView, id);
      if (ysSetting == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, which is what allows the
      // constructor to take them as NonNull.
      return new ActivitySettingBinding((ConstraintLayout) rootView, bah, main, spaceBg, titleBar,
          update, versionName, yh, ys, ysSetting);
    }
    // Looks up the resource name of the last id tried; for example, if ys is absent, the exception
    // names ys, and ysSetting is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
