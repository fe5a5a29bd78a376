/*
 * Gives typed access to the four views of the dialog_task_timer layout: a CircleProgressBar, a
 * logo image, a ProgressBar and a ShapeTextView. The inflate overloads create the tree and hand
 * its root to bind. bind finds each child id in order and constructs the binding only when all
 * four are present.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.CircleProgressBar;
import com.hjq.shape.view.ShapeTextView;

public final class DialogTaskTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar cp;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView time;

  /**
   * Only bind calls this, and only once all four lookups have returned a view.
   */
  private DialogTaskTimerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleProgressBar cp,
      @NonNull ImageView logo, @NonNull ProgressBar progressBar, @NonNull ShapeTextView time) {
    this.rootView = rootView;
    this.cp = cp;
    this.logo = logo;
    this.progressBar = progressBar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches only when asked; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_task_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each id is set before its lookup. So if cp and logo are found but progressBar is not, id
    // still holds R.id.progressBar when the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.cp;
      CircleProgressBar cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time;
      ShapeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogTaskTimerBinding((ConstraintLayout) rootView, cp, logo, progressBar, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
