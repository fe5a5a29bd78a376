/*
 * Binds the inflated publish-content layout to typed fields, so callers reach its title and
 * content editors, two lists, a title bar and several buttons without their own lookups. The
 * inflate overloads create the view tree and hand it to bind. bind looks up each required child in
 * a fixed order and calls the private constructor only once all are found. The fields are final
 * and set once, so an instance stays tied to one tree. A tree that lacks any expected child throws
 * an exception naming the first missing ID rather than yielding a partial binding.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.topic.TopicEditText;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPublishContentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as main, since bind passes the
   * root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's TopicEditText, so the generic lookup in bind is cast to that class on
   * assignment; a view of another class under this ID would throw ClassCastException there.
   */
  @NonNull
  public final TopicEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView preview;

  @NonNull
  public final RecyclerView recTopic;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final ShapeTextView saveDraft;

  @NonNull
  public final ShapeLinearLayout slContent;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ShapeTextView topic;

  @NonNull
  public final TextView visibleRange;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityPublishContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopicEditText etContent, @NonNull EditText etTitle,
      @NonNull ConstraintLayout main, @NonNull ShapeTextView preview,
      @NonNull RecyclerView recTopic, @NonNull RecyclerView rvAddImage,
      @NonNull ShapeTextView saveDraft, @NonNull ShapeLinearLayout slContent,
      @NonNull View spaceView, @NonNull ShapeTextView submit, @NonNull CommonTitleBar titleBar,
      @NonNull ShapeTextView topic, @NonNull TextView visibleRange) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.main = main;
    this.preview = preview;
    this.recTopic = recTopic;
    this.rvAddImage = rvAddImage;
    this.saveDraft = saveDraft;
    this.slContent = slContent;
    this.spaceView = spaceView;
    this.submit = submit;
    this.titleBar = titleBar;
    this.topic = topic;
    this.visibleRange = visibleRange;
  }

  /**
   * Returns the outermost view of the tree, the one to hand to setContentView or to a parent
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityPublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static ActivityPublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets parent build the root's layout params,
    // while the attach itself is left to the addView below.
    View root = inflater.inflate(R.layout.activity_publish_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same finished tree in both cases.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout; the root must be a ConstraintLayout or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityPublishContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the ID that came back
    // null; if etContent is found but etTitle is not, the message names etTitle. Lookups run in
    // field order, and views after the first missing one are not checked.
    missingId: {
      id = R.id.etContent;
      TopicEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The root is not looked up by ID, because findChildViewById only searches beneath the root;
      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.preview;
      ShapeTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recTopic;
      RecyclerView recTopic = ViewBindings.findChildViewById(rootView, id);
      if (recTopic == null) {
        break missingId;
      }

      id = R.id.rvAddImage;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.saveDraft;
      ShapeTextView saveDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveDraft == null) {
        break missingId;
      }

      id = R.id.slContent;
      ShapeLinearLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic;
      ShapeTextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.visibleRange;
      TextView visibleRange = ViewBindings.findChildViewById(rootView, id);
      if (visibleRange == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main refer to one object.
      return new ActivityPublishContentBinding((ConstraintLayout) rootView, etContent, etTitle,
          main, preview, recTopic, rvAddImage, saveDraft, slContent, spaceView, submit, titleBar,
          topic, visibleRange);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so callers must catch that
    // type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
