/*
 * Binds the item_dispute_record layout, whose root is a ShapeConstraintLayout holding nine
 * required views, including a CountDownView. inflate creates the tree and passes it to bind. bind
 * resolves each id in field order and calls the private constructor only when all are present. On
 * the first missing id it throws a NullPointerException that names it.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.CountDownView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDisputeRecordBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView bottomTv;

  @NonNull
  public final CountDownView countView;

  /**
   * This field shares its name with the int local id used in bind, so bind stores the lookup
   * result in id_ and passes it into this field.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView money;

  @NonNull
  public final ShapeTextView person;

  @NonNull
  public final ShapeTextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLL;

  /**
   * Only bind invokes this, passing views it has confirmed are non-null.
   */
  private ItemDisputeRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView bottomTv, @NonNull CountDownView countView, @NonNull TextView id,
      @NonNull TextView money, @NonNull ShapeTextView person, @NonNull ShapeTextView status,
      @NonNull TextView time, @NonNull TextView title, @NonNull LinearLayout titleLL) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.countView = countView;
    this.id = id;
    this.money = money;
    this.person = person;
    this.status = status;
    this.time = time;
    this.title = title;
    this.titleLL = titleLL;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisputeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout_ attributes have no effect until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisputeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root LayoutParams that fit it. Attaching is a
    // separate step and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_dispute_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisputeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to the first resource id that could not be found.
    missingId: {
      id = R.id.bottomTv;
      ShapeTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.countView;
      CountDownView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.id;
      // The view is held in id_ because the int local id still has to carry the resource id for
      // the error path.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.person;
      ShapeTextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.status;
      ShapeTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout makes this cast throw ClassCastException.
      return new ItemDisputeRecordBinding((ShapeConstraintLayout) rootView, bottomTv, countView,
          id_, money, person, status, time, title, titleLL);
    }
    // Example: with bottomTv and countView present but the id view missing, the third check breaks
    // with id equal to R.id.id, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
