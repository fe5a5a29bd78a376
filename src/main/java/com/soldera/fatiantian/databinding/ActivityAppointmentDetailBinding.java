/*
 * Binds the activity_appointment_detail layout to typed fields, including a nested binding for an
 * included bottom section. Both inflate overloads pass the inflated root to bind. bind looks up
 * fourteen children by id in a fixed order, wraps the bottomLayout view in
 * LayoutDisputeDetailBottomBinding, and throws with the resource name of the first id it cannot
 * find. Here the root is a ShapeConstraintLayout, and main is its own lookup by id rather than the
 * root itself.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAppointmentDetailBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it is given to ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the binding of the included section, not a raw View, so callers reach the section's
   * views through its fields.
   */
  @NonNull
  public final LayoutDisputeDetailBottomBinding bottomLayout;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeLinearLayout contentView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final LinearLayout jumpLayout;

  /**
   * Found by id in bind like the other children rather than taken from the root, so it need not be
   * the same object as getRoot().
   */
  @NonNull
  public final ShapeConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout titleLL;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded and the included section has
   * been wrapped.
   */
  private ActivityAppointmentDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LayoutDisputeDetailBottomBinding bottomLayout, @NonNull ImageView clock,
      @NonNull TextView content, @NonNull ShapeLinearLayout contentView,
      @NonNull RecyclerView fileRv, @NonNull LinearLayout jumpLayout,
      @NonNull ShapeConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusTv, @NonNull TextView time,
      @NonNull TextView title, @NonNull CommonTitleBar titleBar, @NonNull LinearLayout titleLL) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clock = clock;
    this.content = content;
    this.contentView = contentView;
    this.fileRv = fileRv;
    this.jumpLayout = jumpLayout;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusTv = statusTv;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
    this.titleLL = titleLL;
  }

  /**
   * Returns the narrower ShapeConstraintLayout type, so callers can use its shape features without
   * casting.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind requires.
    // parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.activity_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ShapeConstraintLayout. Its cast happens only in the return, after
   * all lookups.
   */
  @NonNull
  public static ActivityAppointmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included section is first found as a plain View and checked for null before it is
      // wrapped.
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Wrapping happens here, before clock and the rest are looked up. The resulting binding, not
      // the View, is what goes to the constructor.
      LayoutDisputeDetailBottomBinding binding_bottomLayout = LayoutDisputeDetailBottomBinding.bind(bottomLayout);

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      ShapeLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fileRv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.jumpLayout;
      LinearLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
        break missingId;
      }

      // If no child carries this id, the message names id/main; the root is not used in its place.
      id = R.id.main;
      ShapeConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      // Because the root is cast only here, a root of the wrong type throws ClassCastException
      // only when all fourteen children were found. A missing child is reported first.
      return new ActivityAppointmentDetailBinding((ShapeConstraintLayout) rootView,
          binding_bottomLayout, clock, content, contentView, fileRv, jumpLayout, main,
          refreshLayout, scrollView, statusTv, time, title, titleBar, titleLL);
    }
    // For example, if fileRv and time are both absent, id holds R.id.fileRv at the break and the
    // message ends in id/fileRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
