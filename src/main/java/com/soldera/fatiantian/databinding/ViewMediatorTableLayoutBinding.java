/*
 * Gives typed access to the view_mediator_table_layout root and its one required child,
 * tableLayout. The inflate overloads delegate to bind, which fails fast if that child is absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

/**
 * Binding for view_mediator_table_layout: a LinearLayout root holding the tableLayout that the
 * roster fills row by row.
 */
public final class ViewMediatorTableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id below the root in bind; it is the only child reference this binding keeps.
   */
  @NonNull
  public final TableLayout tableLayout;

  private ViewMediatorTableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediatorTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediatorTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mediator_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediatorTableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tableLayout;
      // If no descendant has this id, control breaks out of the block and the id is turned into a
      // resource name for the exception message.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout.
      return new ViewMediatorTableLayoutBinding((LinearLayout) rootView, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
