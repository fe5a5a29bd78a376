/*
 * Binds the fragment_community layout, exposing a TabLayout, a ViewPager, a search text view and
 * icon, an add-topic ShapeImageView, an image view ftt and a FrameLayout stateLayout. The inflate
 * overloads produce the tree and hand its root to bind. bind looks up seven child ids in order and
 * constructs the binding only when all are found.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeImageView;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView addTopic;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ftt;

  @NonNull
  public final ImageView iVSearch;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView addTopic, @NonNull TextView etSearch, @NonNull ImageView ftt,
      @NonNull ImageView iVSearch, @NonNull ViewPager mViewPager,
      @NonNull FrameLayout stateLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addTopic = addTopic;
    this.etSearch = etSearch;
    this.ftt = ftt;
    this.iVSearch = iVSearch;
    this.mViewPager = mViewPager;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups follow the field order. If addTopic, etSearch and ftt are found but iVSearch is not,
    // id stays R.id.iVSearch and the three later ids are never searched.
    missingId: {
      id = R.id.addTopic;
      ShapeImageView addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ftt;
      ImageView ftt = ViewBindings.findChildViewById(rootView, id);
      if (ftt == null) {
        break missingId;
      }

      id = R.id.iVSearch;
      ImageView iVSearch = ViewBindings.findChildViewById(rootView, id);
      if (iVSearch == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The lookup result is cast to the declared type on assignment, so a view with this id of a
      // different class throws ClassCastException instead of breaking out.
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      FrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, addTopic, etSearch, ftt,
          iVSearch, mViewPager, stateLayout, tabLayout);
    }
    // Reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
