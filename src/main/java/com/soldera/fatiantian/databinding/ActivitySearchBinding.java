/*
 * Binds the search layout, which has its own title area instead of a CommonTitleBar. It exposes
 * two image views, a text field, a search button, two title containers, a LinearLayout with a
 * RecyclerView, a second RecyclerView, a SmartRefreshLayout and a plain View as typed fields.
 * inflate creates the tree and defers to bind. bind checks eleven children in order and returns an
 * instance only when all are found, otherwise it throws naming the first missing ID.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, so bind casts the lookup to that class; another view class under this
   * ID would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout hisLayout;

  @NonNull
  public final RecyclerView hisRv;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  /**
   * layoutTitle and layoutTitleContent are looked up separately, so both IDs must exist in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  /**
   * The root itself, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as a plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clear, @NonNull EditText etSearch,
      @NonNull LinearLayout hisLayout, @NonNull RecyclerView hisRv,
      @NonNull AppCompatImageView ivTitleBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBarHolder, @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.clear = clear;
    this.etSearch = etSearch;
    this.hisLayout = hisLayout;
    this.hisRv = hisRv;
    this.ivTitleBack = ivTitleBack;
    this.layoutTitle = layoutTitle;
    this.layoutTitleContent = layoutTitleContent;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarHolder = statusBarHolder;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it by hand.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without attaching
    // it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast for main throws ClassCastException after the
   * first seven lookups succeed.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so at a break it names the first missing view; if clear is
    // found but etSearch is not, the message names etSearch and no later view is checked.
    missingId: {
      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hisLayout;
      LinearLayout hisLayout = ViewBindings.findChildViewById(rootView, id);
      if (hisLayout == null) {
        break missingId;
      }

      id = R.id.hisRv;
      RecyclerView hisRv = ViewBindings.findChildViewById(rootView, id);
      if (hisRv == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      // main is not looked up, because findChildViewById only searches beneath the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found by ID anywhere beneath the root, so it may sit at any depth and still match.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBarHolder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView and main are the same ConstraintLayout object.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clear, etSearch, hisLayout,
          hisRv, ivTitleBack, layoutTitle, layoutTitleContent, main, recyclerView, refreshLayout,
          statusBarHolder, tvSearch);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
