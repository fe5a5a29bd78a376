/*
 * Wraps the view tree of the R.layout.dialog_privacy layout and exposes eleven of its children as
 * typed final fields. A caller gets an instance in one of two ways: through inflate, which builds
 * the tree and then hands it to bind, or through bind alone on a tree inflated elsewhere. bind
 * resolves every required child and throws if any is absent, so an instance never holds a null
 * field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogPrivacyBinding implements ViewBinding {
    /**
     * Outermost view of the layout, handed out by getRoot; bind casts the given view to
     * RelativeLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First ID checked in bind, so when several children are absent this one is the one reported.
     */
    @NonNull
    public final CardView cvDisagreePrivacyTips;

    @NonNull
    public final CardView cvPrivacyTips;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ScrollView scrollViewContent;

    @NonNull
    public final ShapeTextView tvAgree;

    @NonNull
    public final TextView tvAgree2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ShapeTextView tvDisagree;

    @NonNull
    public final TextView tvDisagree2;

    @NonNull
    public final TextView tvDisagreePrivacyTitle;

    @NonNull
    public final TextView tvPrivacyTitle;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * checked non-null by the time it arrives here.
     */
    private DialogPrivacyBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvDisagreePrivacyTips, @NonNull CardView cvPrivacyTips,
            @NonNull LinearLayout ll, @NonNull ScrollView scrollViewContent,
            @NonNull ShapeTextView tvAgree, @NonNull TextView tvAgree2,
            @NonNull TextView tvContent, @NonNull ShapeTextView tvDisagree,
            @NonNull TextView tvDisagree2, @NonNull TextView tvDisagreePrivacyTitle,
            @NonNull TextView tvPrivacyTitle) {
        this.rootView = rootView;
        this.cvDisagreePrivacyTips = cvDisagreePrivacyTips;
        this.cvPrivacyTips = cvPrivacyTips;
        this.ll = ll;
        this.scrollViewContent = scrollViewContent;
        this.tvAgree = tvAgree;
        this.tvAgree2 = tvAgree2;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvDisagree2 = tvDisagree2;
        this.tvDisagreePrivacyTitle = tvDisagreePrivacyTitle;
        this.tvPrivacyTitle = tvPrivacyTitle;
    }

    /**
     * Returns the same root on every call; this is the view to install as the dialog's content,
     * not any of the child fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so layout_* attributes on the root element of dialog_privacy have nothing
     * to resolve against, and the returned tree is attached nowhere.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout's own root and
     * not parent, which is what bind expects. parent is still passed so that it can supply layout
     * params for the root. When attachToParent is true, parent must be non-null, because addView
     * is called on it.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in declaration order and stops at the first
     * miss. For example, if tvAgree is absent, the first four lookups pass, id is left holding
     * R.id.tvAgree, and the exception names that entry.
     */
    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that after a break it identifies exactly the view that
        // was not found.
        int id;
        // Labelled block: the success path returns from inside it, so the code after the block
        // runs only after a break.
        missingId: {
            id = R.id.cvDisagreePrivacyTips;
            CardView cvDisagreePrivacyTips = ViewBindings.findChildViewById(rootView, id);
            if (cvDisagreePrivacyTips == null) {
                break missingId;
            }

            id = R.id.cvPrivacyTips;
            CardView cvPrivacyTips = ViewBindings.findChildViewById(rootView, id);
            if (cvPrivacyTips == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.scrollViewContent;
            ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvAgree2;
            TextView tvAgree2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree2 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDisagree;
            ShapeTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tvDisagree2;
            TextView tvDisagree2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree2 == null) {
                break missingId;
            }

            id = R.id.tvDisagreePrivacyTitle;
            TextView tvDisagreePrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagreePrivacyTitle == null) {
                break missingId;
            }

            id = R.id.tvPrivacyTitle;
            TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed.
            return new DialogPrivacyBinding((RelativeLayout) rootView, cvDisagreePrivacyTips,
                    cvPrivacyTips, ll, scrollViewContent, tvAgree, tvAgree2, tvContent, tvDisagree,
                    tvDisagree2, tvDisagreePrivacyTitle, tvPrivacyTitle);
        }
        // Turns the numeric ID into its package:type/entry name so the message reads as a layout
        // ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
