/*
 * Gives typed access to the views of the dialog_definition_layout resource, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind can also be called on a tree that is
 * already inflated. bind looks up each of the eleven child views by ID and passes them to the
 * private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * object, so every instance holds a non-null reference in each field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogDefinitionLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeView bg1;

    @NonNull
    public final ShapeView bg2;

    @NonNull
    public final ShapeView bg3;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView desc3;

    @NonNull
    public final ShapeTextView tvCancelBtn;

    @NonNull
    public final AutoGoneTextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    private DialogDefinitionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ShapeView bg1,
            @NonNull ShapeView bg2, @NonNull ShapeView bg3, @NonNull TextView desc1,
            @NonNull TextView desc2, @NonNull TextView desc3, @NonNull ShapeTextView tvCancelBtn,
            @NonNull AutoGoneTextView tvTitle, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.bg3 = bg3;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.tvCancelBtn = tvCancelBtn;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDefinitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefinitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while
        // attaching is left to the next step. Attaching inside inflate would make it return the
        // parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_definition_layout, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefinitionLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break the error names the first view that
        // was not found.
        int id;
        // Each step searches for one ID and leaves the labeled block on the first null. Lookups
        // run in field order, so if both desc2 and tvTitle are absent, the message reports desc2.
        missingId: {
            id = R.id.bg1;
            // The generic result is cast at assignment, so a view of another type under this ID
            // throws ClassCastException instead of breaking out.
            ShapeView bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.bg2;
            ShapeView bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.bg3;
            ShapeView bg3 = ViewBindings.findChildViewById(rootView, id);
            if (bg3 == null) {
                break missingId;
            }

            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.desc3;
            TextView desc3 = ViewBindings.findChildViewById(rootView, id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.tvCancelBtn;
            ShapeTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a check, so a tree with a different root
            // type fails here.
            return new DialogDefinitionLayoutBinding((RelativeLayout) rootView, bg1, bg2, bg3,
                    desc1, desc2, desc3, tvCancelBtn, tvTitle, tvTitle1, tvTitle2, tvTitle3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
