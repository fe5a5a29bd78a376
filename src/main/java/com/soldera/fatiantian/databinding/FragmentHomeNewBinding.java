/*
 * Binds the fragment_home_new layout to a holder of 38 typed child references under a
 * ConstraintLayout root. Both inflate overloads build the tree and hand it to bind. bind looks
 * each id up in turn, stops at the first one that is absent and throws an exception naming it, and
 * otherwise passes every reference to the private constructor. The holder keeps no state beyond
 * these final fields, so one instance stays tied to one inflated tree, and each new tree needs its
 * own inflate or bind call.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers get the layout class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView bottomTv1;

  @NonNull
  public final ShapeTextView bottomTv2;

  @NonNull
  public final ShapeView cardAi;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ShapeView cardExpert;

  /**
   * clHotTopic, clLawyer and clTop are ConstraintLayouts of their own, separate from rootView;
   * bind looks every id up from the root, so views nested inside them are still reached directly
   * and not through these containers.
   */
  @NonNull
  public final ConstraintLayout clHotTopic;

  @NonNull
  public final ConstraintLayout clLawyer;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ShapeTextView epithet;

  /**
   * Typed as TextView, so the view under this id may be a TextView or any subclass; a view of an
   * unrelated class fails the assignment in bind with ClassCastException rather than taking the
   * missing-id path.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final RecyclerView gnRecyclerView;

  @NonNull
  public final ShapeTextView goMediate;

  @NonNull
  public final ImageView goMediateHeadIv;

  @NonNull
  public final ImageView goTjBg;

  /**
   * jiuFBg, spaceView and tJBg are typed as plain View, so any widget placed under those ids
   * binds; only their absence stops bind.
   */
  @NonNull
  public final View jiuFBg;

  @NonNull
  public final TextView jiuFTxt;

  @NonNull
  public final ImageView keFu;

  /**
   * keFuRed and msgCount keep whatever text and visibility the layout gives them; the binding
   * changes neither.
   */
  @NonNull
  public final ShapeTextView keFuRed;

  @NonNull
  public final RecyclerView lawyerRv;

  @NonNull
  public final TextView lawyerTitle;

  @NonNull
  public final ShapeLinearLayout llGn;

  @NonNull
  public final ImageView logo;

  /**
   * The binding only holds this Banner reference and configures nothing on it, so any adapter or
   * indicator must be set by the caller.
   */
  @NonNull
  public final Banner mediateBanner;

  @NonNull
  public final ShapeView mediateBg;

  @NonNull
  public final TextView mediateDesc;

  @NonNull
  public final TextView mediateName;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ShapeTextView msgCount;

  @NonNull
  public final ImageView publicityBg;

  /**
   * refreshLayout and scrollView are separate references; the binding wires no listener between
   * them, and their nesting is defined only by the layout file.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View tJBg;

  @NonNull
  public final TextView tJTxt;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final ImageView topicTitleMore;

  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView bottomTv1, @NonNull ShapeTextView bottomTv2,
      @NonNull ShapeView cardAi, @NonNull ImageView cardBg, @NonNull ShapeView cardExpert,
      @NonNull ConstraintLayout clHotTopic, @NonNull ConstraintLayout clLawyer,
      @NonNull ConstraintLayout clTop, @NonNull ShapeTextView epithet, @NonNull TextView etSearch,
      @NonNull RecyclerView gnRecyclerView, @NonNull ShapeTextView goMediate,
      @NonNull ImageView goMediateHeadIv, @NonNull ImageView goTjBg, @NonNull View jiuFBg,
      @NonNull TextView jiuFTxt, @NonNull ImageView keFu, @NonNull ShapeTextView keFuRed,
      @NonNull RecyclerView lawyerRv, @NonNull TextView lawyerTitle, @NonNull ShapeLinearLayout llGn,
      @NonNull ImageView logo, @NonNull Banner mediateBanner, @NonNull ShapeView mediateBg,
      @NonNull TextView mediateDesc, @NonNull TextView mediateName, @NonNull ImageView msg,
      @NonNull ShapeTextView msgCount, @NonNull ImageView publicityBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View spaceView, @NonNull View tJBg, @NonNull TextView tJTxt,
      @NonNull ImageView titleBg, @NonNull RecyclerView topicRv, @NonNull TextView topicTitle,
      @NonNull ImageView topicTitleMore) {
    this.rootView = rootView;
    this.bottomTv1 = bottomTv1;
    this.bottomTv2 = bottomTv2;
    this.cardAi = cardAi;
    this.cardBg = cardBg;
    this.cardExpert = cardExpert;
    this.clHotTopic = clHotTopic;
    this.clLawyer = clLawyer;
    this.clTop = clTop;
    this.epithet = epithet;
    this.etSearch = etSearch;
    this.gnRecyclerView = gnRecyclerView;
    this.goMediate = goMediate;
    this.goMediateHeadIv = goMediateHeadIv;
    this.goTjBg = goTjBg;
    this.jiuFBg = jiuFBg;
    this.jiuFTxt = jiuFTxt;
    this.keFu = keFu;
    this.keFuRed = keFuRed;
    this.lawyerRv = lawyerRv;
    this.lawyerTitle = lawyerTitle;
    this.llGn = llGn;
    this.logo = logo;
    this.mediateBanner = mediateBanner;
    this.mediateBg = mediateBg;
    this.mediateDesc = mediateDesc;
    this.mediateName = mediateName;
    this.msg = msg;
    this.msgCount = msgCount;
    this.publicityBg = publicityBg;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.spaceView = spaceView;
    this.tJBg = tJBg;
    this.tJTxt = tJTxt;
    this.titleBg = titleBg;
    this.topicRv = topicRv;
    this.topicTitle = topicTitle;
    this.topicTitleMore = topicTitleMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the root element are not applied until the root
   * is added to a container.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the inflated root, which
    // bind needs; with attachToRoot true, LayoutInflater would return the parent instead.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, and the code below can name it.
    int id;
    missingId: {
      // Lookups run in field order and each null check leaves missingId at once, so with two
      // absent ids, for example bottomTv1 and cardAi, only bottomTv1 is reported.
      id = R.id.bottomTv1;
      // findChildViewById returns the matching descendant of rootView or null; the result is
      // assigned straight to the declared type, so a view of the wrong class throws
      // ClassCastException here.
      ShapeTextView bottomTv1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv1 == null) {
        break missingId;
      }

      id = R.id.bottomTv2;
      ShapeTextView bottomTv2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv2 == null) {
        break missingId;
      }

      id = R.id.cardAi;
      ShapeView cardAi = ViewBindings.findChildViewById(rootView, id);
      if (cardAi == null) {
        break missingId;
      }

      id = R.id.cardBg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.cardExpert;
      ShapeView cardExpert = ViewBindings.findChildViewById(rootView, id);
      if (cardExpert == null) {
        break missingId;
      }

      id = R.id.clHotTopic;
      ConstraintLayout clHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (clHotTopic == null) {
        break missingId;
      }

      id = R.id.clLawyer;
      ConstraintLayout clLawyer = ViewBindings.findChildViewById(rootView, id);
      if (clLawyer == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.epithet;
      ShapeTextView epithet = ViewBindings.findChildViewById(rootView, id);
      if (epithet == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gnRecyclerView;
      RecyclerView gnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gnRecyclerView == null) {
        break missingId;
      }

      id = R.id.goMediate;
      ShapeTextView goMediate = ViewBindings.findChildViewById(rootView, id);
      if (goMediate == null) {
        break missingId;
      }

      id = R.id.goMediateHeadIv;
      ImageView goMediateHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (goMediateHeadIv == null) {
        break missingId;
      }

      id = R.id.goTjBg;
      ImageView goTjBg = ViewBindings.findChildViewById(rootView, id);
      if (goTjBg == null) {
        break missingId;
      }

      id = R.id.jiuFBg;
      View jiuFBg = ViewBindings.findChildViewById(rootView, id);
      if (jiuFBg == null) {
        break missingId;
      }

      id = R.id.jiuFTxt;
      TextView jiuFTxt = ViewBindings.findChildViewById(rootView, id);
      if (jiuFTxt == null) {
        break missingId;
      }

      id = R.id.keFu;
      ImageView keFu = ViewBindings.findChildViewById(rootView, id);
      if (keFu == null) {
        break missingId;
      }

      id = R.id.keFuRed;
      ShapeTextView keFuRed = ViewBindings.findChildViewById(rootView, id);
      if (keFuRed == null) {
        break missingId;
      }

      id = R.id.lawyerRv;
      RecyclerView lawyerRv = ViewBindings.findChildViewById(rootView, id);
      if (lawyerRv == null) {
        break missingId;
      }

      id = R.id.lawyerTitle;
      TextView lawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (lawyerTitle == null) {
        break missingId;
      }

      id = R.id.llGn;
      ShapeLinearLayout llGn = ViewBindings.findChildViewById(rootView, id);
      if (llGn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mediateBanner;
      Banner mediateBanner = ViewBindings.findChildViewById(rootView, id);
      if (mediateBanner == null) {
        break missingId;
      }

      id = R.id.mediateBg;
      ShapeView mediateBg = ViewBindings.findChildViewById(rootView, id);
      if (mediateBg == null) {
        break missingId;
      }

      id = R.id.mediateDesc;
      TextView mediateDesc = ViewBindings.findChildViewById(rootView, id);
      if (mediateDesc == null) {
        break missingId;
      }

      id = R.id.mediateName;
      TextView mediateName = ViewBindings.findChildViewById(rootView, id);
      if (mediateName == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msgCount;
      ShapeTextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.publicityBg;
      ImageView publicityBg = ViewBindings.findChildViewById(rootView, id);
      if (publicityBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Here the id is scroll_view while the variable is scrollView; this is the one lookup in
      // this method whose id and variable names differ.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tJBg;
      View tJBg = ViewBindings.findChildViewById(rootView, id);
      if (tJBg == null) {
        break missingId;
      }

      id = R.id.tJTxt;
      TextView tJTxt = ViewBindings.findChildViewById(rootView, id);
      if (tJTxt == null) {
        break missingId;
      }

      id = R.id.titleBg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.topicRv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topicTitleMore;
      ImageView topicTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleMore == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout; any other root class throws ClassCastException here, after
      // the child lookups have run.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, bottomTv1, bottomTv2, cardAi,
          cardBg, cardExpert, clHotTopic, clLawyer, clTop, epithet, etSearch, gnRecyclerView,
          goMediate, goMediateHeadIv, goTjBg, jiuFBg, jiuFTxt, keFu, keFuRed, lawyerRv, lawyerTitle,
          llGn, logo, mediateBanner, mediateBg, mediateDesc, mediateName, msg, msgCount, publicityBg,
          refreshLayout, scrollView, spaceView, tJBg, tJTxt, titleBg, topicRv, topicTitle,
          topicTitleMore);
    }
    // getResourceName turns the saved id into a package:id/name string, for example one ending in
    // id/scroll_view when only that view is absent. The exception means bind never returns null,
    // so callers need no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
