/*
 * Maps the dialog_giving_integral layout, rooted in a ConstraintLayout, onto ten typed fields.
 * inflate creates the view tree and hands it to bind. bind looks up each child in turn and
 * constructs the binding only when all ten are present. A missing child aborts with an exception
 * naming that view's ID, so no instance exists with a null field.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class DialogGivingIntegralBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which returns the ConstraintLayout type instead of a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final AutoGoneTextView giveAll;

    @NonNull
    public final ImageView heart;

    /**
     * Typed as EditText, so the view under this ID must be an EditText or a subclass, or the cast
     * in bind fails.
     */
    @NonNull
    public final EditText integralEt;

    @NonNull
    public final ShapeView integralEtBg;

    @NonNull
    public final ImageView minus;

    @NonNull
    public final AutoGoneTextView myIntegral;

    @NonNull
    public final ShapeTextView tvBottomLeft;

    @NonNull
    public final ShapeTextView tvBottomRight;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Only bind calls this, and only with references it has checked for null.
     */
    private DialogGivingIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
            @NonNull AutoGoneTextView giveAll, @NonNull ImageView heart,
            @NonNull EditText integralEt, @NonNull ShapeView integralEtBg, @NonNull ImageView minus,
            @NonNull AutoGoneTextView myIntegral, @NonNull ShapeTextView tvBottomLeft,
            @NonNull ShapeTextView tvBottomRight, @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.add = add;
        this.giveAll = giveAll;
        this.heart = heart;
        this.integralEt = integralEt;
        this.integralEtBg = integralEtBg;
        this.minus = minus;
        this.myIntegral = myIntegral;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomRight = tvBottomRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGivingIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGivingIntegralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false yields the layout root with
        // parent-based layout params. Adding it to the parent is then optional.
        View root = inflater.inflate(R.layout.dialog_giving_integral, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGivingIntegralBinding bind(@NonNull View rootView) {
        // Remembers the most recent ID tried so the failure message can name it.
        int id;
        // Lookups follow field order and stop at the first null. If add and minus were both
        // missing, the error would name add, because it is checked first.
        missingId: {
            id = R.id.add;
            // The result is cast to ImageView on assignment, so a view of another type here throws
            // ClassCastException instead of reaching the labeled break.
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.giveAll;
            AutoGoneTextView giveAll = ViewBindings.findChildViewById(rootView, id);
            if (giveAll == null) {
                break missingId;
            }

            id = R.id.heart;
            ImageView heart = ViewBindings.findChildViewById(rootView, id);
            if (heart == null) {
                break missingId;
            }

            id = R.id.integralEt;
            EditText integralEt = ViewBindings.findChildViewById(rootView, id);
            if (integralEt == null) {
                break missingId;
            }

            id = R.id.integralEtBg;
            ShapeView integralEtBg = ViewBindings.findChildViewById(rootView, id);
            if (integralEtBg == null) {
                break missingId;
            }

            id = R.id.minus;
            ImageView minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missingId;
            }

            id = R.id.myIntegral;
            AutoGoneTextView myIntegral = ViewBindings.findChildViewById(rootView, id);
            if (myIntegral == null) {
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

            // The root passed to bind must be a ConstraintLayout, or this cast throws.
            return new DialogGivingIntegralBinding((ConstraintLayout) rootView, add, giveAll, heart,
                    integralEt, integralEtBg, minus, myIntegral, tvBottomLeft, tvBottomRight,
                    tvTitle);
        }
        // Runs only after a break; the numeric ID becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
