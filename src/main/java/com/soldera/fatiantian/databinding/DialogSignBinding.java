/*
 * Binds the R.layout.dialog_sign layout. Unlike the RelativeLayout-rooted bindings, its root is a
 * ConstraintLayout, and ten required children are exposed as typed fields. inflate creates the
 * tree and passes its root to bind, which finds each child by ID in declaration order. bind either
 * constructs an instance with every field set or throws NullPointerException naming the first ID
 * it cannot locate.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.common.weight.ComSwitch;
import com.soldera.fatiantian.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogSignBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot; bind casts the incoming view to ConstraintLayout, so a
     * layout with a different root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ComSwitch, found under the ID checkbox; it is checked first in bind.
     */
    @NonNull
    public final ComSwitch checkbox;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView coin;

    @NonNull
    public final ShapeView process;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The name matches the ID sign, and the view is a ShapeConstraintLayout, a container, not the
     * button; the button is signBtn.
     */
    @NonNull
    public final ShapeConstraintLayout sign;

    @NonNull
    public final ShapeTextView signBtn;

    @NonNull
    public final AutoGoneTextView tvContent;

    @NonNull
    public final AutoGoneTextView tvContent2;

    /**
     * Typed ImageView despite the tv prefix, because bind looks it up as one, so only ImageView
     * methods are available on it.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Only bind calls this, after all ten lookups have returned non-null views.
     */
    private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ComSwitch checkbox,
            @NonNull ImageView close, @NonNull ImageView coin, @NonNull ShapeView process,
            @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout sign,
            @NonNull ShapeTextView signBtn, @NonNull AutoGoneTextView tvContent,
            @NonNull AutoGoneTextView tvContent2, @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.close = close;
        this.coin = coin;
        this.process = process;
        this.recyclerView = recyclerView;
        this.sign = sign;
        this.signBtn = signBtn;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvTitle = tvTitle;
    }

    /**
     * Declares the narrower ConstraintLayout return type, so callers can use it as that type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the tree is left detached and the root's layout_* attributes are not applied.
     */
    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the returned view is the dialog_sign root and not
     * parent. Attaching is a separate addView that needs parent to be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves checkbox, close, coin, process, recyclerView, sign, signBtn, tvContent, tvContent2
     * and tvTitle in that order, stopping at the first one not found.
     */
    @NonNull
    public static DialogSignBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that after a break it names the view that was missing.
        int id;
        // Every successful path returns from inside this labelled block, so falling out of it
        // always means a lookup failed.
        missingId: {
            id = R.id.checkbox;
            ComSwitch checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.coin;
            ImageView coin = ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.process;
            ShapeView process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sign;
            ShapeConstraintLayout sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.signBtn;
            ShapeTextView signBtn = ViewBindings.findChildViewById(rootView, id);
            if (signBtn == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AutoGoneTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContent2;
            AutoGoneTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the cast requires the root of
            // dialog_sign to be a ConstraintLayout.
            return new DialogSignBinding((ConstraintLayout) rootView, checkbox, close, coin,
                    process, recyclerView, sign, signBtn, tvContent, tvContent2, tvTitle);
        }
        // For example, if both coin and signBtn are absent, the coin lookup breaks first, so id is
        // R.id.coin and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
