/*
 * Binds header_fxt_ai_new: a ConstraintLayout root holding an ImageView, three TextViews, four
 * ShapeTextViews, a LinearLayout and a ShapeView. Both inflate overloads inflate that layout and
 * delegate to bind. bind searches ten children in a fixed order and, on the first miss, throws a
 * NullPointerException naming that id. The main field is the root view itself rather than a
 * looked-up child, so it always equals getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

@SuppressWarnings("all")
public final class HeaderFxtAiNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final TextView desc;

  /**
   * Same ConstraintLayout as rootView. bind assigns it by casting the root, so it needs no id
   * lookup and can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Each of the four quick message views is looked up and required on its own. A root missing
   * several of them reports the lowest-numbered one.
   */
  @NonNull
  public final ShapeTextView quickMessage1;

  @NonNull
  public final ShapeTextView quickMessage2;

  @NonNull
  public final ShapeTextView quickMessage3;

  @NonNull
  public final ShapeTextView quickMessage4;

  @NonNull
  public final LinearLayout quickMessageLayout;

  @NonNull
  public final TextView title;

  /**
   * A separate required TextView checked right after title; if title is absent, title2 is never
   * searched.
   */
  @NonNull
  public final TextView title2;

  @NonNull
  public final ShapeView topBg;

  /**
   * Private; takes the root, the root again as main, and the ten looked-up children in lookup
   * order.
   */
  private HeaderFxtAiNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBg,
      @NonNull TextView desc, @NonNull ConstraintLayout main, @NonNull ShapeTextView quickMessage1,
      @NonNull ShapeTextView quickMessage2, @NonNull ShapeTextView quickMessage3,
      @NonNull ShapeTextView quickMessage4, @NonNull LinearLayout quickMessageLayout,
      @NonNull TextView title, @NonNull TextView title2, @NonNull ShapeView topBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.desc = desc;
    this.main = main;
    this.quickMessage1 = quickMessage1;
    this.quickMessage2 = quickMessage2;
    this.quickMessage3 = quickMessage3;
    this.quickMessage4 = quickMessage4;
    this.quickMessageLayout = quickMessageLayout;
    this.title = title;
    this.title2 = title2;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root reference, which is the same object as main.
    return rootView;
  }

  @NonNull
  public static HeaderFxtAiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFxtAiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView attaches when requested.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_fxt_ai_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFxtAiNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottomBg comes first, so an empty root reports bottomBg; a root with only bottomBg reports
      // desc.
      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast happens after bottomBg and desc were found. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id exception, and no quick message
      // view is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.quickMessage1;
      ShapeTextView quickMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (quickMessage1 == null) {
        break missingId;
      }

      id = R.id.quickMessage2;
      ShapeTextView quickMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (quickMessage2 == null) {
        break missingId;
      }

      id = R.id.quickMessage3;
      ShapeTextView quickMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (quickMessage3 == null) {
        break missingId;
      }

      id = R.id.quickMessage4;
      ShapeTextView quickMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (quickMessage4 == null) {
        break missingId;
      }

      id = R.id.quickMessageLayout;
      LinearLayout quickMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickMessageLayout == null) {
        break missingId;
      }

      // Example: with every earlier view present but no title, id holds R.id.title at the break,
      // and the message names title although title2 and topBg are also unchecked.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root is cast again for the private
      // field.
      return new HeaderFxtAiNewBinding((ConstraintLayout) rootView, bottomBg, desc, main,
          quickMessage1, quickMessage2, quickMessage3, quickMessage4, quickMessageLayout, title,
          title2, topBg);
    }
    // Converts the id left from the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
