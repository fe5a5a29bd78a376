/*
 * Binds the five required children of the activity_main layout to typed public fields. The inflate
 * overloads build the tree and hand its root to bind. bind finds each child by id in a fixed order
 * and passes them, with the root, to the private constructor. A missing child makes bind throw
 * with that child's resource name.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.NoSwipeViewPager;
import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBottom;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  @NonNull
  public final FrameLayout notifyContainer;

  @NonNull
  public final LinearLayout notifyLl;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, so every field of an instance is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBottom,
      @NonNull NoSwipeViewPager mViewPager, @NonNull FrameLayout notifyContainer,
      @NonNull LinearLayout notifyLl, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeBottom = closeBottom;
    this.mViewPager = mViewPager;
    this.notifyContainer = notifyContainer;
    this.notifyLl = notifyLl;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error below.
    int id;
    // If closeBottom is missing, the first lookup breaks and none of the other four ids are
    // checked.
    missingId: {
      id = R.id.closeBottom;
      ImageView closeBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBottom == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoSwipeViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.notifyContainer;
      FrameLayout notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.notifyLl;
      LinearLayout notifyLl = ViewBindings.findChildViewById(rootView, id);
      if (notifyLl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, closeBottom, mViewPager,
          notifyContainer, notifyLl, tabLayout);
    }
    // getResourceName gives the failed id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
