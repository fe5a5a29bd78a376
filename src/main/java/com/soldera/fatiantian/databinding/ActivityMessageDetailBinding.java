/*
 * Holds typed references to the views of the activity_message_detail layout. There is no field
 * aliasing the root, so it is reachable only through getRoot. inflate builds the tree and passes
 * the root to bind, which finds seven children by ID and either builds the binding or throws for
 * the first one absent.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spaceBg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvGo;

  @NonNull
  public final WebView webView;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View spaceBg,
      @NonNull TextView time, @NonNull TextView title, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvGo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.spaceBg = spaceBg;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from the XML are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. If attachToParent is true and the
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups, so a missing child is reported first. A root that is not
    // a ConstraintLayout fails with ClassCastException only at the constructor call.
    int id;
    missingId: {
      id = R.id.spaceBg;
      View spaceBg = ViewBindings.findChildViewById(rootView, id);
      if (spaceBg == null) {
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

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo;
      ShapeTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which the @NonNull fields
      // rely on.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, spaceBg, time, title,
          titleBar, tvContent, tvGo, webView);
    }
    // For example, if only webView is absent, id still holds R.id.webView from the last step, and
    // the message names package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
