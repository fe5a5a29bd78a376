/*
 * Binds the views of dialog_expert_connect_layout, a RelativeLayout tree, to fourteen typed public
 * fields. Inflating goes through the two inflate methods, which both delegate to bind. bind
 * resolves every ID in a fixed order and builds the object only once all fourteen views are found.
 * The first missing ID stops the search and becomes an exception that carries its resource name,
 * so callers never see a binding with an unset field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogExpertConnectLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under this ID satisfies the lookup; the same applies
     * to bg1.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final View bg1;

    @NonNull
    public final TextView jfDesTv;

    @NonNull
    public final ShapeTextView jfShapeView;

    /**
     * A ConstraintLayout Group is itself a View subclass, which is why it can be found by ID like
     * the visible widgets.
     */
    @NonNull
    public final Group leftGroup;

    @NonNull
    public final TextView myJFTip;

    @NonNull
    public final ShapeTextView myJFTv;

    @NonNull
    public final ShapeTextView qykShapeView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShapeConstraintLayout topView;

    @NonNull
    public final ShapeTextView tvBottomLeft;

    @NonNull
    public final ShapeTextView tvBottomRight;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Private, so bind is the only way to obtain an instance, and it supplies arguments only after
     * checking each one for null.
     */
    private DialogExpertConnectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
            @NonNull View bg1, @NonNull TextView jfDesTv, @NonNull ShapeTextView jfShapeView,
            @NonNull Group leftGroup, @NonNull TextView myJFTip, @NonNull ShapeTextView myJFTv,
            @NonNull ShapeTextView qykShapeView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeConstraintLayout topView,
            @NonNull ShapeTextView tvBottomLeft, @NonNull ShapeTextView tvBottomRight,
            @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.bg1 = bg1;
        this.jfDesTv = jfDesTv;
        this.jfShapeView = jfShapeView;
        this.leftGroup = leftGroup;
        this.myJFTip = myJFTip;
        this.myJFTv = myJFTv;
        this.qykShapeView = qykShapeView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topView = topView;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomRight = tvBottomRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received, not a copy or a new inflation.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExpertConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, so the root is
        // neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpertConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build layout params. The false flag keeps
        // the returned view as the layout root rather than the parent, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.dialog_expert_connect_layout, parent, false);
        // This branch dereferences parent, so a true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExpertConnectLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // Exiting this block by break skips the constructor and falls through to the error. The
        // only normal exit is the return at its end.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bg1;
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.jfDesTv;
            TextView jfDesTv = ViewBindings.findChildViewById(rootView, id);
            if (jfDesTv == null) {
                break missingId;
            }

            id = R.id.jfShapeView;
            ShapeTextView jfShapeView = ViewBindings.findChildViewById(rootView, id);
            if (jfShapeView == null) {
                break missingId;
            }

            id = R.id.leftGroup;
            // The lookup result is generic and cast to Group on assignment; a different view type
            // under this ID throws ClassCastException, not the missing-view error.
            Group leftGroup = ViewBindings.findChildViewById(rootView, id);
            if (leftGroup == null) {
                break missingId;
            }

            id = R.id.myJFTip;
            TextView myJFTip = ViewBindings.findChildViewById(rootView, id);
            if (myJFTip == null) {
                break missingId;
            }

            id = R.id.myJFTv;
            ShapeTextView myJFTv = ViewBindings.findChildViewById(rootView, id);
            if (myJFTv == null) {
                break missingId;
            }

            id = R.id.qykShapeView;
            ShapeTextView qykShapeView = ViewBindings.findChildViewById(rootView, id);
            if (qykShapeView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topView;
            ShapeConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvBottomLeft;
            ShapeTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLeft == null) {
                break missingId;
            }

            id = R.id.tvBottomRight;
            ShapeTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The unchecked cast requires the inflated root to be a RelativeLayout.
            return new DialogExpertConnectLayoutBinding((RelativeLayout) rootView, bg, bg1,
                    jfDesTv, jfShapeView, leftGroup, myJFTip, myJFTv, qykShapeView, recyclerView,
                    refreshLayout, topView, tvBottomLeft, tvBottomRight, tvTitle);
        }
        // Converts the numeric ID of the first missing view into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
