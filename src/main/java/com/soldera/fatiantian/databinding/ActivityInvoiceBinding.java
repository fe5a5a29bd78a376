/*
 * Binds the views of the activity_invoice layout: a ViewPager, a TabLayout and the title bar, plus
 * the root as main. inflate creates the view tree from the layout and passes its root to bind.
 * bind finds each child by id in a fixed order. The first one it fails to find is named in a
 * NullPointerException, so any binding returned has all of its fields set.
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

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only held here; attaching an adapter or linking it to the tab strip is left to whoever uses
   * the binding.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here. The add happens just below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root becomes main directly, with no null check. It must be a ConstraintLayout or the
      // cast throws ClassCastException.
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

      // Reached only once mViewPager, tabLayout and titleBar are all found.
      return new ActivityInvoiceBinding((ConstraintLayout) rootView, mViewPager, main, tabLayout,
          titleBar);
    }
    // Example: if mViewPager and tabLayout exist but titleBar does not, id still holds
    // R.id.titleBar, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
