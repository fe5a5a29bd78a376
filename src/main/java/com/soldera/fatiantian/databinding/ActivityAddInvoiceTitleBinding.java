/*
 * Holds typed references to the views of the activity_add_invoice_title layout, including a nested
 * binding for an included layout. inflate builds the layout and passes its root to bind. bind
 * finds each required child by ID, treats the root itself as main and wraps the writeLayout view
 * in LayoutWriteInvoiceTitleBinding. It then either returns a complete binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAddInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView defaultTxt;

  /**
   * The same object as rootView: bind assigns it from the root, not from a child search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView save;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout writeFl;

  /**
   * Binding for the included layout; its own child views are reached through this object.
   */
  @NonNull
  public final LayoutWriteInvoiceTitleBinding writeLayout;

  private ActivityAddInvoiceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView defaultTxt, @NonNull ConstraintLayout main,
      @NonNull ShapeTextView save, @NonNull View spaceView, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBar titleBar, @NonNull LinearLayout writeFl,
      @NonNull LayoutWriteInvoiceTitleBinding writeLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.defaultTxt = defaultTxt;
    this.main = main;
    this.save = save;
    this.spaceView = spaceView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.writeFl = writeFl;
    this.writeLayout = writeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attaching happens below,
    // so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_add_invoice_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still naming the missing
    // view; IDs are checked in alphabetical order.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defaultTxt;
      TextView defaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTxt == null) {
        break missingId;
      }

      // Taken straight from the root, so this step has no null check and cannot break out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.save;
      ShapeTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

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

      id = R.id.writeFl;
      LinearLayout writeFl = ViewBindings.findChildViewById(rootView, id);
      if (writeFl == null) {
        break missingId;
      }

      id = R.id.writeLayout;
      // Found as a plain View, so a missing include is reported under R.id.writeLayout; only then
      // is it handed to LayoutWriteInvoiceTitleBinding.bind.
      View writeLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeLayout == null) {
        break missingId;
      }
      LayoutWriteInvoiceTitleBinding binding_writeLayout = LayoutWriteInvoiceTitleBinding.bind(writeLayout);

      // rootView is passed twice, as the root and as main, after all eight lookups succeed.
      return new ActivityAddInvoiceTitleBinding((ConstraintLayout) rootView, checkbox, defaultTxt,
          main, save, spaceView, tabLayout, titleBar, writeFl, binding_writeLayout);
    }
    // Example: in a layout without the save view, checkbox and defaultTxt pass, the save lookup
    // breaks out, and the message ends with <package>:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
