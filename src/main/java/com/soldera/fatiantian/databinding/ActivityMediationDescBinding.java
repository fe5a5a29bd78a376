/*
 * Holds typed references to the views of the activity_mediation_desc layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and either returns a binding or throws, naming the first view it could not find. The root also
 * serves as the main field, so main and getRoot return the same ConstraintLayout.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityMediationDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGoBtn;

  @NonNull
  public final WebView webView;

  private ActivityMediationDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull CommonTitleBar titleBar, @NonNull ShapeTextView tvGoBtn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvGoBtn = tvGoBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediationDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediationDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies the root's layout params. Attaching
    // is left to addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mediation_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediationDescBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
    // is looked up.
    ConstraintLayout main = (ConstraintLayout) rootView;
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. Because the
    // lookups run in this order, only the first missing one is reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGoBtn;
      ShapeTextView tvGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMediationDescBinding((ConstraintLayout) rootView, main, progressBar,
          titleBar, tvGoBtn, webView);
    }
    // Converts the ID to its resource name for the message; for example, package:id/webView when
    // only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
