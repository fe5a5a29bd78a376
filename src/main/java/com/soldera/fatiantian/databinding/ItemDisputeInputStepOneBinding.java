/*
 * Gives typed access to the twelve required views of the item_dispute_input_step_one layout, whose
 * root is a ShapeLinearLayout. These views are a mix of TextViews, EditTexts, a LinearLayout, a
 * ShapeTextView and a plain View. inflate builds the tree and bind resolves all twelve ids in a
 * fixed sequence. The constructor runs only after every lookup succeeds. A missing id stops bind
 * with a NullPointerException naming it, so no field of a returned binding is null.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * After construction, every field is final and non-null.
 */
public final class ItemDisputeInputStepOneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout companyLL;

  @NonNull
  public final EditText companyNameEt;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView personDelete;

  @NonNull
  public final TextView personName;

  @NonNull
  public final EditText personNameEt;

  @NonNull
  public final TextView personNum;

  @NonNull
  public final TextView personPhone;

  @NonNull
  public final TextView personType;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ShapeTextView stType;

  /**
   * Private, so only bind can create an instance, and only once all twelve views are known to
   * exist.
   */
  private ItemDisputeInputStepOneBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView addressTv, @NonNull LinearLayout companyLL,
      @NonNull EditText companyNameEt, @NonNull View line1, @NonNull TextView personDelete,
      @NonNull TextView personName, @NonNull EditText personNameEt, @NonNull TextView personNum,
      @NonNull TextView personPhone, @NonNull TextView personType, @NonNull EditText phoneEt,
      @NonNull ShapeTextView stType) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.companyLL = companyLL;
    this.companyNameEt = companyNameEt;
    this.line1 = line1;
    this.personDelete = personDelete;
    this.personName = personName;
    this.personNameEt = personNameEt;
    this.personNum = personNum;
    this.personPhone = personPhone;
    this.personType = personType;
    this.phoneEt = phoneEt;
    this.stType = stType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisputeInputStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not converted into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisputeInputStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make LayoutParams that suit it. The view is added
    // just when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dispute_input_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisputeInputStepOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out right after id is assigned, so the error path below reports the
    // earliest missing view in this order.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.companyLL;
      LinearLayout companyLL = ViewBindings.findChildViewById(rootView, id);
      if (companyLL == null) {
        break missingId;
      }

      id = R.id.companyNameEt;
      EditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.line1;
      // findChildViewById returns its generic type. A view found under this id but of another type
      // would fail the cast at assignment, which is never a risk here because the target is View.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.personDelete;
      TextView personDelete = ViewBindings.findChildViewById(rootView, id);
      if (personDelete == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personNameEt;
      EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.personNum;
      TextView personNum = ViewBindings.findChildViewById(rootView, id);
      if (personNum == null) {
        break missingId;
      }

      id = R.id.personPhone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      id = R.id.personType;
      TextView personType = ViewBindings.findChildViewById(rootView, id);
      if (personType == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.stType;
      ShapeTextView stType = ViewBindings.findChildViewById(rootView, id);
      if (stType == null) {
        break missingId;
      }

      // The cast demands a ShapeLinearLayout root, and any other root type throws
      // ClassCastException.
      return new ItemDisputeInputStepOneBinding((ShapeLinearLayout) rootView, addressTv, companyLL,
          companyNameEt, line1, personDelete, personName, personNameEt, personNum, personPhone,
          personType, phoneEt, stType);
    }
    // Example: if companyNameEt is absent, addressTv and companyLL pass and the third check
    // breaks. The message then ends with R.id.companyNameEt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
