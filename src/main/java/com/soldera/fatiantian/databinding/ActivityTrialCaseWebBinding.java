/*
 * Gives typed access to the views of the activity_trial_case_web layout: a web view, its progress
 * bar, a title bar and a collect area with its text. inflate creates the tree and passes it to
 * bind. bind resolves five children in turn and throws at the first one missing. Otherwise it
 * returns a holder that keeps the root both as main and as getRoot.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;

public final class ActivityTrialCaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collect;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityTrialCaseWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collect, @NonNull TextView collectTv, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull CommonTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.collect = collect;
    this.collectTv = collectTv;
    this.main = main;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialCaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialCaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. parent only
    // supplies layout params unless attachToParent adds the root to it by hand.
    View root = inflater.inflate(R.layout.activity_trial_case_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialCaseWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break out of this block leaves the failing id in place
    // for the message after it.
    missingId: {
      id = R.id.collect;
      FrameLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      // The cast root becomes main; it runs only after collect and collectTv were found, and it
      // fails with ClassCastException, not the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The layout id is progress_bar while the field is progressBar, so renaming either side
      // needs both kept in step.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached with all five lookups non-null; the root is cast a second time here for the
      // private rootView field.
      return new ActivityTrialCaseWebBinding((ConstraintLayout) rootView, collect, collectTv, main,
          progressBar, titleBar, webView);
    }
    // Converts the last id tried into its resource name; for example, a missing webView yields a
    // message naming webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
