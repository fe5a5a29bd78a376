/*
 * Binds header_hot_topic: a ConstraintLayout root holding a ShapeView, a DotManager and a
 * ViewPager. inflate builds the tree and delegates to bind. bind resolves those three children in
 * order and returns a binding only when all are found. On the first miss it throws a
 * NullPointerException that names the missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.soldera.common.weight.DotManager;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeView;

@SuppressWarnings("all")
public final class HeaderHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView contentBg;

  @NonNull
  public final DotManager dotManager;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Private, so every instance comes from bind with three non-null children.
   */
  private HeaderHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView contentBg,
      @NonNull DotManager dotManager, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.dotManager = dotManager;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; addView attaches only when attachToParent is true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.header_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHotTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if contentBg exists but dotManager does not, id is R.id.dotManager at the break,
    // and mViewPager is never searched.
    missingId: {
      id = R.id.contentBg;
      ShapeView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.dotManager;
      DotManager dotManager = ViewBindings.findChildViewById(rootView, id);
      if (dotManager == null) {
        break missingId;
      }

      // The last lookup; reaching it means contentBg and dotManager were both found.
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // all three children resolved.
      return new HeaderHotTopicBinding((ConstraintLayout) rootView, contentBg, dotManager,
          mViewPager);
    }
    // Gives the failing id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
