/*
 * Holds typed references to the invoice-title form's views and builds them from a fresh inflation
 * or from an already inflated view. Both inflate overloads funnel into bind, which looks up every
 * id under the root in a fixed order. It constructs the binding only once all of them are found.
 * The fields are set once in the private constructor and are final. Binding the same view again
 * yields a new object that points at the same widgets.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

/**
 * Binding for layout_write_invoice_title, the invoice-title form included as writeLayout by the
 * invoicing and add-title screens. The root must be a LinearLayout.
 */
public final class LayoutWriteInvoiceTitleBinding implements ViewBinding {
  /**
   * The view the form was inflated or bound from; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one TextView among the form's inputs; every other text field here is an EditText.
   */
  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final EditText titleEt;

  /**
   * taxLL, bankNameLL, bankNumberLL, companyAddressLL, companyPhoneLL and noteLL are LinearLayouts
   * held apart from their like-named EditTexts, so a caller can change one without touching the
   * other.
   */
  @NonNull
  public final LinearLayout taxLL;

  @NonNull
  public final EditText taxEt;

  /**
   * line1, line3, line4, line5 and line6 are typed as plain View, so only View operations such as
   * visibility are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout bankNameLL;

  @NonNull
  public final EditText bankNameEt;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout bankNumberLL;

  @NonNull
  public final EditText bankNumberEt;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout companyAddressLL;

  @NonNull
  public final EditText companyAddressEt;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout companyPhoneLL;

  @NonNull
  public final EditText companyPhoneEt;

  /**
   * titleEt, phoneEt and emailEt have no LinearLayout field beside them, unlike the other inputs.
   */
  @NonNull
  public final EditText emailEt;

  @NonNull
  public final LinearLayout noteLL;

  @NonNull
  public final EditText noteEt;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private LayoutWriteInvoiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectTitle,
      @NonNull EditText titleEt,
      @NonNull LinearLayout taxLL,
      @NonNull EditText taxEt,
      @NonNull View line1,
      @NonNull EditText phoneEt,
      @NonNull View line3,
      @NonNull LinearLayout bankNameLL,
      @NonNull EditText bankNameEt,
      @NonNull View line4,
      @NonNull LinearLayout bankNumberLL,
      @NonNull EditText bankNumberEt,
      @NonNull View line5,
      @NonNull LinearLayout companyAddressLL,
      @NonNull EditText companyAddressEt,
      @NonNull View line6,
      @NonNull LinearLayout companyPhoneLL,
      @NonNull EditText companyPhoneEt,
      @NonNull EditText emailEt,
      @NonNull LinearLayout noteLL,
      @NonNull EditText noteEt) {
    this.rootView = rootView;
    this.selectTitle = selectTitle;
    this.titleEt = titleEt;
    this.taxLL = taxLL;
    this.taxEt = taxEt;
    this.line1 = line1;
    this.phoneEt = phoneEt;
    this.line3 = line3;
    this.bankNameLL = bankNameLL;
    this.bankNameEt = bankNameEt;
    this.line4 = line4;
    this.bankNumberLL = bankNumberLL;
    this.bankNumberEt = bankNumberEt;
    this.line5 = line5;
    this.companyAddressLL = companyAddressLL;
    this.companyAddressEt = companyAddressEt;
    this.line6 = line6;
    this.companyPhoneLL = companyPhoneLL;
    this.companyPhoneEt = companyPhoneEt;
    this.emailEt = emailEt;
    this.noteLL = noteLL;
    this.noteEt = noteEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps one path for both cases: parent
    // only supplies layout params. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_write_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteInvoiceTitleBinding bind(@NonNull View rootView) {
    // id always holds the lookup currently being tried, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. Lookups run
    // in field order, so when several views are absent only the first one is reported, for example
    // taxLL before taxEt.
    missingId: {
      id = R.id.selectTitle;
      // findChildViewById searches below the root rather than the root itself, so each view may
      // sit at any depth under it.
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.taxLL;
      LinearLayout taxLL = ViewBindings.findChildViewById(rootView, id);
      if (taxLL == null) {
        break missingId;
      }

      id = R.id.taxEt;
      EditText taxEt = ViewBindings.findChildViewById(rootView, id);
      if (taxEt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.bankNameLL;
      LinearLayout bankNameLL = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLL == null) {
        break missingId;
      }

      id = R.id.bankNameEt;
      EditText bankNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEt == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.bankNumberLL;
      LinearLayout bankNumberLL = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberLL == null) {
        break missingId;
      }

      id = R.id.bankNumberEt;
      EditText bankNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberEt == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.companyAddressLL;
      LinearLayout companyAddressLL = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressLL == null) {
        break missingId;
      }

      id = R.id.companyAddressEt;
      EditText companyAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressEt == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.companyPhoneLL;
      LinearLayout companyPhoneLL = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneLL == null) {
        break missingId;
      }

      id = R.id.companyPhoneEt;
      EditText companyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneEt == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.noteLL;
      LinearLayout noteLL = ViewBindings.findChildViewById(rootView, id);
      if (noteLL == null) {
        break missingId;
      }

      id = R.id.noteEt;
      EditText noteEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is some other type, even if
      // every child was found.
      return new LayoutWriteInvoiceTitleBinding((LinearLayout) rootView, selectTitle, titleEt, taxLL, taxEt, line1, phoneEt, line3, bankNameLL, bankNameEt, line4, bankNumberLL, bankNumberEt, line5, companyAddressLL, companyAddressEt, line6, companyPhoneLL, companyPhoneEt, emailEt, noteLL, noteEt);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/noteEt, so the message is readable. An absent view always surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
