/*
 * Binds the R.layout.dialog_privacy_check layout: inflate builds the tree and passes its root to
 * bind, which finds four required children by ID and packs them, with the RelativeLayout root,
 * into an instance. If any child is absent, bind throws instead of returning, so all four fields
 * are non-null on every instance.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogPrivacyCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView tvAgree;

    @NonNull
    public final AutoGoneTextView tvContent;

    @NonNull
    public final ShapeTextView tvDisagree;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private DialogPrivacyCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeTextView tvAgree, @NonNull AutoGoneTextView tvContent,
            @NonNull ShapeTextView tvDisagree, @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not applied and nothing is attached.
     */
    @NonNull
    public static DialogPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root by hand, so bind always receives the layout root.
     * Passing true with a null parent fails at addView.
     */
    @NonNull
    public static DialogPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tvAgree, tvContent, tvDisagree and tvTitle in that order. The first one missing is
     * the one reported, even if later ones are also absent.
     */
    @NonNull
    public static DialogPrivacyCheckBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block means some lookup broke out of it; the success path returns
        // inside it.
        missingId: {
            id = R.id.tvAgree;
            ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AutoGoneTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDisagree;
            ShapeTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of dialog_privacy_check is not a
            // RelativeLayout.
            return new DialogPrivacyCheckBinding((RelativeLayout) rootView, tvAgree, tvContent,
                    tvDisagree, tvTitle);
        }
        // id still holds the ID of the lookup that failed, for example R.id.tvContent when only
        // that view is missing; this turns it into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
