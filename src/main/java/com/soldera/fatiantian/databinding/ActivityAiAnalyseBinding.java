/*
 * Holds typed references to the views of the activity_ai_analyse layout, among them two
 * RecyclerViews, a SmartRefreshLayout, a ConstraintLayout Group and a RecordView. inflate builds
 * the layout and passes its root to bind. bind looks up twenty-three child IDs in alphabetical
 * order and takes the root itself as main. It then either returns a binding holding every view or
 * throws NullPointerException naming the first ID it could not find. All fields are final, so the
 * set of views is fixed for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.title_bar.CommonTitleBar;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.core.ai.view.RecordView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiAnalyseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final View addFileBg;

  /**
   * A nested ConstraintLayout found by ID, unlike main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ShapeTextView caseBtn;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final ShapeTextView faBtn;

  @NonNull
  public final ShapeTextView fileBtn;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group fileGroup;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ShapeTextView imgBtn;

  @NonNull
  public final ShapeEditText inputView;

  @NonNull
  public final ShapeTextView lawyerBtn;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView net;

  @NonNull
  public final TextView r1;

  @NonNull
  public final ShapeTextView recordTips;

  /**
   * Custom view from the ai.view package; bind only checks that a view with this ID exists and has
   * this type.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView scrollBottom;

  @NonNull
  public final ImageView send;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final ShapeImageView typeView;

  /**
   * Private; only bind calls it, after each of the 24 view arguments besides rootView has been
   * resolved.
   */
  private ActivityAiAnalyseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFile,
      @NonNull View addFileBg, @NonNull ConstraintLayout bottomView,
      @NonNull ShapeTextView caseBtn, @NonNull RecyclerView chatRv, @NonNull ShapeTextView faBtn,
      @NonNull ShapeTextView fileBtn, @NonNull Group fileGroup, @NonNull RecyclerView fileRv,
      @NonNull LinearLayout floatView, @NonNull ShapeTextView imgBtn,
      @NonNull ShapeEditText inputView, @NonNull ShapeTextView lawyerBtn,
      @NonNull ConstraintLayout main, @NonNull TextView net, @NonNull TextView r1,
      @NonNull ShapeTextView recordTips, @NonNull RecordView recordView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView scrollBottom,
      @NonNull ImageView send, @NonNull CommonTitleBar titleBar, @NonNull ImageView typeIv,
      @NonNull ShapeImageView typeView) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addFileBg = addFileBg;
    this.bottomView = bottomView;
    this.caseBtn = caseBtn;
    this.chatRv = chatRv;
    this.faBtn = faBtn;
    this.fileBtn = fileBtn;
    this.fileGroup = fileGroup;
    this.fileRv = fileRv;
    this.floatView = floatView;
    this.imgBtn = imgBtn;
    this.inputView = inputView;
    this.lawyerBtn = lawyerBtn;
    this.main = main;
    this.net = net;
    this.r1 = r1;
    this.recordTips = recordTips;
    this.recordView = recordView;
    this.refreshLayout = refreshLayout;
    this.scrollBottom = scrollBottom;
    this.send = send;
    this.titleBar = titleBar;
    this.typeIv = typeIv;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, while parent
    // still provides LayoutParams; attaching is done separately, so bind always gets the root.
    View root = inflater.inflate(R.layout.activity_ai_analyse, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnalyseBinding bind(@NonNull View rootView) {
    // Tracks the ID under search, so after a break it still names the view that was missing.
    int id;
    // Labeled block: each null lookup breaks to the throw at its end, skipping construction.
    missingId: {
      // Lookups run in alphabetical ID order, so the alphabetically first missing ID is the one
      // reported: if addFile and send were both absent, addFile is named.
      id = R.id.addFile;
      // The result is cast to the declared type, so a view with this ID but another class fails
      // with ClassCastException rather than the missing-view message.
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.addFileBg;
      View addFileBg = ViewBindings.findChildViewById(rootView, id);
      if (addFileBg == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.caseBtn;
      ShapeTextView caseBtn = ViewBindings.findChildViewById(rootView, id);
      if (caseBtn == null) {
        break missingId;
      }

      id = R.id.chatRv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.faBtn;
      ShapeTextView faBtn = ViewBindings.findChildViewById(rootView, id);
      if (faBtn == null) {
        break missingId;
      }

      id = R.id.fileBtn;
      ShapeTextView fileBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileBtn == null) {
        break missingId;
      }

      id = R.id.fileGroup;
      // A Group is found like any child view, since it is itself a View placed in the
      // ConstraintLayout.
      Group fileGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.fileRv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.floatView;
      LinearLayout floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.imgBtn;
      ShapeTextView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.inputView;
      ShapeEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lawyerBtn;
      ShapeTextView lawyerBtn = ViewBindings.findChildViewById(rootView, id);
      if (lawyerBtn == null) {
        break missingId;
      }

      // No lookup for main: it is the root, so this step cannot break out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.net;
      TextView net = ViewBindings.findChildViewById(rootView, id);
      if (net == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.recordTips;
      ShapeTextView recordTips = ViewBindings.findChildViewById(rootView, id);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.recordView;
      // RecordView is checked only for presence like the others; bind configures nothing on it.
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollBottom;
      ImageView scrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottom == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.typeView;
      ShapeImageView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; rootView is passed both as the root and as
      // main.
      return new ActivityAiAnalyseBinding((ConstraintLayout) rootView, addFile, addFileBg,
          bottomView, caseBtn, chatRv, faBtn, fileBtn, fileGroup, fileRv, floatView, imgBtn,
          inputView, lawyerBtn, main, net, r1, recordTips, recordView, refreshLayout, scrollBottom,
          send, titleBar, typeIv, typeView);
    }
    // getResourceName turns the saved ID into the package:id/name form, for example
    // <package>:id/typeView when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required view fails at bind rather
    // than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
