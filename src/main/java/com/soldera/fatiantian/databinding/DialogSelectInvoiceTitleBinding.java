/*
 * Binds the R.layout.dialog_select_invoice_title layout to a RelativeLayout root and four required
 * children: an add button, a close image, a RecyclerView and a title. Both inflate overloads
 * funnel into bind. bind resolves each child by ID in a fixed order and throws
 * NullPointerException, naming the first ID it cannot find, so every returned instance has all
 * fields set.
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
 * Its fields match DialogReportReasonBinding, but it resolves them in dialog_select_invoice_title,
 * so one cannot stand in for the other.
 */
public final class DialogSelectInvoiceTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView addTitleBtn;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Private, so each instance comes from bind with all views already found.
     */
    private DialogSelectInvoiceTitleBinding(@NonNull RelativeLayout rootView,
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
     * Same as passing a null parent and false: the tree stays detached, and the root's layout_*
     * attributes go unused.
     */
    @NonNull
    public static DialogSelectInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always gets the layout root. When attachToParent is true
     * the root is added to parent, which must then be non-null.
     */
    @NonNull
    public static DialogSelectInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_invoice_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a RelativeLayout whose descendants carry the four IDs.
     */
    @NonNull
    public static DialogSelectInvoiceTitleBinding bind(@NonNull View rootView) {
        int id;
        // The code below this block runs only when a lookup breaks out; finding all four views
        // returns from inside it.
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

            // A layout whose root is not a RelativeLayout fails on this cast even when every child
            // was found.
            return new DialogSelectInvoiceTitleBinding((RelativeLayout) rootView, addTitleBtn,
                    close, recyclerView, tvTitle);
        }
        // id holds the failing lookup's ID; for example, a missing recyclerView leaves
        // R.id.recyclerView here, which is turned into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
