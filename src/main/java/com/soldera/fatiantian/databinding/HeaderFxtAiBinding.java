/*
 * Binds header_fxt_ai: a ConstraintLayout root containing two TextViews, four ShapeTextViews, a
 * LinearLayout and a ShapeView. inflate builds the tree and passes the root to bind, which looks
 * up the eight children in order and constructs the instance only when each one is found. The main
 * field is not looked up: it is the root itself, so getRoot() and main refer to the same
 * ConstraintLayout.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class HeaderFxtAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The four quick message views are separate required lookups done in numeric order. A missing
   * quickMessage2 is therefore reported even when quickMessage3 and quickMessage4 are also
   * missing.
   */
  @NonNull
  public final ShapeTextView quickMessage1;

  @NonNull
  public final ShapeTextView quickMessage2;

  @NonNull
  public final ShapeTextView quickMessage3;

  @NonNull
  public final ShapeTextView quickMessage4;

  /**
   * Required like the four quick message views; it is searched only after all four were found.
   */
  @NonNull
  public final LinearLayout quickMessageLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeView topBg;

  /**
   * Private; receives the root, the root again as main, and the eight looked-up children.
   */
  private HeaderFxtAiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ConstraintLayout main, @NonNull ShapeTextView quickMessage1,
      @NonNull ShapeTextView quickMessage2, @NonNull ShapeTextView quickMessage3,
      @NonNull ShapeTextView quickMessage4, @NonNull LinearLayout quickMessageLayout,
      @NonNull TextView title, @NonNull ShapeView topBg) {
    this.rootView = rootView;
    this.desc = desc;
    this.main = main;
    this.quickMessage1 = quickMessage1;
    this.quickMessage2 = quickMessage2;
    this.quickMessage3 = quickMessage3;
    this.quickMessage4 = quickMessage4;
    this.quickMessageLayout = quickMessageLayout;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFxtAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFxtAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but no attachment. addView attaches only when
    // asked, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.header_fxt_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFxtAiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // desc is searched first, so a root with none of the children reports desc.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Child lookups search below rootView, so the root is taken by casting. A root that is not a
      // ConstraintLayout throws ClassCastException here, after desc was found and before any quick
      // message is searched. That failure bypasses the missing-id message.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup; its success is the only way to reach the constructor.
      id = R.id.topBg;
      ShapeView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field; it is the same object
      // as main.
      return new HeaderFxtAiBinding((ConstraintLayout) rootView, desc, main, quickMessage1,
          quickMessage2, quickMessage3, quickMessage4, quickMessageLayout, title, topBg);
    }
    // Resolves the failing id to its package:type/entry name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
