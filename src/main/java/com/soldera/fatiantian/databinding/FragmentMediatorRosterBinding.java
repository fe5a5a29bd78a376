/*
 * Binds the fragment_mediator_roster layout to typed references: its LinearLayout root and one
 * nested LinearLayout with id llMediator. Both inflate overloads end in bind, which either returns
 * an instance holding both or throws naming the missing id.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;

public final class FragmentMediatorRosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMediator;

  private FragmentMediatorRosterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMediator) {
    this.rootView = rootView;
    this.llMediator = llMediator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediatorRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediatorRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to cast. addView attaches
    // it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mediator_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediatorRosterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.llMediator;
      LinearLayout llMediator = ViewBindings.findChildViewById(rootView, id);
      if (llMediator == null) {
        break missingId;
      }

      // Both the cast root and the looked-up child must be LinearLayouts; a different class for
      // either throws ClassCastException.
      return new FragmentMediatorRosterBinding((LinearLayout) rootView, llMediator);
    }
    // With llMediator absent, id still holds R.id.llMediator, so the message ends in a
    // package:id/llMediator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
