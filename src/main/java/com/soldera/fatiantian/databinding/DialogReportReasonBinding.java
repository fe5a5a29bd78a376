/*
 * Binds the R.layout.dialog_report_reason layout: a RelativeLayout root with a ShapeTextView, an
 * ImageView, a RecyclerView and an AutoGoneTextView as required children. inflate produces the
 * tree and passes it to bind. bind looks up each child by ID and either returns an instance with
 * every field set or throws, naming the first absent ID.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the same four field names and types as DialogSelectInvoiceTitleBinding, but is bound to
 * dialog_report_reason, so the two are not interchangeable.
 */
public final class DialogReportReasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView addTitleBtn;

    @NonNull
    public final ImageView close;

    /**
     * Only the view itself is bound here; its adapter and layout manager are not set anywhere in
     * this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Private; bind is the sole caller, after null-checking every view.
     */
    private DialogReportReasonBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeTextView addTitleBtn, @NonNull ImageView close,
            @NonNull RecyclerView recyclerView, @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.addTitleBtn = addTitleBtn;
        this.close = close;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and the root's layout_* attributes are ignored.
     */
    @NonNull
    public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that the layout root, not parent, comes back for bind. parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks addTitleBtn, close, recyclerView and tvTitle in that order, returning from inside the
     * labelled block only if all four are found.
     */
    @NonNull
    public static DialogReportReasonBinding bind(@NonNull View rootView) {
        // Kept current with each lookup so that a break leaves it pointing at the missing view.
        int id;
        missingId: {
            id = R.id.addTitleBtn;
            ShapeTextView addTitleBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTitleBtn == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root of dialog_report_reason to be a RelativeLayout.
            return new DialogReportReasonBinding((RelativeLayout) rootView, addTitleBtn, close,
                    recyclerView, tvTitle);
        }
        // For example, a layout lacking close passes the addTitleBtn check, breaks with id equal
        // to R.id.close, and the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
