/*
 * Binds the views of the activity_ai_digital_human layout to typed fields, either by inflating
 * that layout or by taking a root that is already inflated. Both inflate overloads end in bind.
 * bind looks up fourteen children by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so each public field of a returned instance is non-null and belongs to the
 * same view tree as getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.core.ai.view.RecordView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityAiDigitalHumanBinding implements ViewBinding {
  /**
   * Refers to the same object as main, and is exposed through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final TextView desc;

  /**
   * Not a separate child: bind sets it to the root view itself, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView recordTips;

  /**
   * Typed to the app's own RecordView, so a view with this id of another class would throw
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final ShapeView recordViewBg;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeView topBg;

  @NonNull
  public final ImageView womanHead;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * arrives as null.
   */
  private ActivityAiDigitalHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBg, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView chatRv, @NonNull TextView desc, @NonNull ConstraintLayout main,
      @NonNull ShapeTextView recordTips, @NonNull RecordView recordView,
      @NonNull ShapeView recordViewBg, @NonNull ShapeTextView submit, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull CommonTitleBar titleBar,
      @NonNull ShapeView topBg, @NonNull ImageView womanHead) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomLayout = bottomLayout;
    this.chatRv = chatRv;
    this.desc = desc;
    this.main = main;
    this.recordTips = recordTips;
    this.recordView = recordView;
    this.recordViewBg = recordViewBg;
    this.submit = submit;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.womanHead = womanHead;
  }

  /**
   * Returns the root that was passed to bind, which is also the main field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAiDigitalHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityAiDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without attaching it. The inflater therefore returns the layout's own root
    // rather than the parent, which is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_digital_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityAiDigitalHumanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so reaching the
    // code after the block means a required view was absent.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported. For example, if
      // both chatRv and submit are absent, id still holds R.id.chatRv at the break, and submit is
      // never checked.
      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatRv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // No lookup for main because the root stands for it. id keeps its previous value, since
      // nothing here can break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recordTips;
      ShapeTextView recordTips = ViewBindings.findChildViewById(rootView, id);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.recordView;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recordViewBg;
      ShapeView recordViewBg = ViewBindings.findChildViewById(rootView, id);
      if (recordViewBg == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.womanHead;
      ImageView womanHead = ViewBindings.findChildViewById(rootView, id);
      if (womanHead == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. The same cast for main has already
      // succeeded.
      return new ActivityAiDigitalHumanBinding((ConstraintLayout) rootView, bottomBg, bottomLayout,
          chatRv, desc, main, recordTips, recordView, recordViewBg, submit, title, title1, title2,
          titleBar, topBg, womanHead);
    }
    // getResourceName gives a full name of the form package:type/entry, so a missing chatRv
    // produces a message ending in id/chatRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
