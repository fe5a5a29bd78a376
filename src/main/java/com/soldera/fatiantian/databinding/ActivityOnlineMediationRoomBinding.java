/*
 * Holds typed references to the views of the activity_online_mediation_room layout: eleven views
 * besides the root, with main being the root itself. inflate builds the tree and passes its root
 * to bind. bind looks up ten children by ID in a fixed order, casting the root partway through. It
 * then either builds the binding or throws, naming the first view it could not find.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityOnlineMediationRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root held in main.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ShapeTextView inputJF;

  @NonNull
  public final ImageView joinMeeting;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeView shapeView1;

  @NonNull
  public final ShapeView shapeView2;

  @NonNull
  public final TextView timeTv;

  /**
   * An ImageView found under R.id.title; the separate titleBar field holds the CommonTitleBar.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Bound from R.id.view_pager, so the field name differs from the resource ID name when searching
   * the layout XML.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnlineMediationRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ConstraintLayout emptyView, @NonNull ShapeTextView inputJF,
      @NonNull ImageView joinMeeting, @NonNull ConstraintLayout main, @NonNull ShapeView shapeView1,
      @NonNull ShapeView shapeView2, @NonNull TextView timeTv, @NonNull ImageView title,
      @NonNull CommonTitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.desc = desc;
    this.emptyView = emptyView;
    this.inputJF = inputJF;
    this.joinMeeting = joinMeeting;
    this.main = main;
    this.shapeView1 = shapeView1;
    this.shapeView2 = shapeView2;
    this.timeTv = timeTv;
    this.title = title;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMediationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMediationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_mediation_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMediationRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.inputJF;
      ShapeTextView inputJF = ViewBindings.findChildViewById(rootView, id);
      if (inputJF == null) {
        break missingId;
      }

      id = R.id.joinMeeting;
      ImageView joinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (joinMeeting == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed. So a missing desc, emptyView,
      // inputJF or joinMeeting is reported ahead of a wrong root type, which throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shapeView1;
      ShapeView shapeView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView1 == null) {
        break missingId;
      }

      id = R.id.shapeView2;
      ShapeView shapeView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView2 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last lookup. If only the pager is missing, id holds R.id.view_pager and the message names
      // package:id/view_pager rather than viewPager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnlineMediationRoomBinding((ConstraintLayout) rootView, desc, emptyView,
          inputJF, joinMeeting, main, shapeView1, shapeView2, timeTv, title, titleBar, viewPager);
    }
    // Converts the failing ID to its resource name. A missing view therefore surfaces as a
    // NullPointerException, never as a null field in a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
