/*
 * Binds the privilege-cards layout: a ConstraintLayout root holding a title bar, a TabLayout and a
 * ViewPager. inflate creates the tree from R.layout.activity_privilege_cards and passes the root
 * to bind. bind builds the binding only if every looked-up child is present, and otherwise throws
 * naming the first missing id.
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

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPrivilegeCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * The root view itself, stored by cast in bind; the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityPrivilegeCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager mViewPager, @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.main = main;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the parent, if given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_privilege_cards, parent, false);
    // A null parent together with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // mViewPager is looked up before the root is cast, so a missing pager is reported before a
    // wrong root type could throw ClassCastException.
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child lookup covers only
      // descendants of the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPrivilegeCardsBinding((ConstraintLayout) rootView, mViewPager, main,
          tabLayout, titleBar);
    }
    // For example, a layout without tabLayout leaves id at R.id.tabLayout, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
