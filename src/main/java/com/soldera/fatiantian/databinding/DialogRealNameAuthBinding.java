/*
 * Binds the R.layout.dialog_real_name_auth layout to a RelativeLayout root and four required
 * children: two ShapeTextViews and two AutoGoneTextViews. Both inflate overloads end in bind,
 * which resolves each child by ID. bind throws NullPointerException, naming the first ID not
 * found, rather than return a partially filled instance.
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

public final class DialogRealNameAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names follow the layout IDs; they describe position, not the action wired to the view.
     */
    @NonNull
    public final ShapeTextView tvBottomLeft;

    @NonNull
    public final ShapeTextView tvBottomRight;

    @NonNull
    public final AutoGoneTextView tvContent;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Reachable only from bind, so each argument is known to be non-null.
     */
    private DialogRealNameAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeTextView tvBottomLeft, @NonNull ShapeTextView tvBottomRight,
            @NonNull AutoGoneTextView tvContent, @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomRight = tvBottomRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the tree is detached and the root's layout_*
     * attributes are dropped.
     */
    @NonNull
    public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is fixed to false so that the inflater returns the layout root; attaching is
     * then done separately when requested, and that step requires a non-null parent.
     */
    @NonNull
    public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_real_name_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the four IDs, whether it came from inflate or from
     * elsewhere, as long as the view itself is a RelativeLayout.
     */
    @NonNull
    public static DialogRealNameAuthBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so on failure it names the view that broke out of the
        // block.
        int id;
        missingId: {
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

            id = R.id.tvContent;
            AutoGoneTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The four lookups all returned views; only the cast of rootView can still fail here.
            return new DialogRealNameAuthBinding((RelativeLayout) rootView, tvBottomLeft,
                    tvBottomRight, tvContent, tvTitle);
        }
        // For example, if tvBottomRight is missing, the lookup of tvBottomLeft passes, id becomes
        // R.id.tvBottomRight, and its entry name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
