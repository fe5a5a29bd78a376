/*
 * Binds the header_trial_cases layout and exposes one required child, a plain View named topTxtBg,
 * beside the ConstraintLayout root. Inflating through either overload ends in bind, which either
 * builds the binding or throws naming the missing id.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class HeaderTrialCasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topTxtBg;

  /**
   * Private, so bind is the only way to build an instance and topTxtBg is always non-null.
   */
  private HeaderTrialCasesBinding(@NonNull ConstraintLayout rootView, @NonNull View topTxtBg) {
    this.rootView = rootView;
    this.topTxtBg = topTxtBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrialCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrialCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; with attachToParent true, parent must be
    // non-null at the next step.
    View root = inflater.inflate(R.layout.header_trial_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTrialCasesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // With only one lookup, id can only hold topTxtBg when the block breaks.
    missingId: {
      id = R.id.topTxtBg;
      View topTxtBg = ViewBindings.findChildViewById(rootView, id);
      if (topTxtBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HeaderTrialCasesBinding((ConstraintLayout) rootView, topTxtBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
