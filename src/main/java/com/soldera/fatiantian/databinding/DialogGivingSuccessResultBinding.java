/*
 * Gives typed access to the dialog_giving_success_result layout, a ConstraintLayout tree with
 * thirteen directly found views and one included sub-layout. Both inflate methods end in bind.
 * bind searches for each ID in order, and for the shareBottom view it builds a nested
 * LayoutShareBottomBinding from the view it found. Construction happens only after every lookup
 * succeeds. Otherwise the first missing ID is reported in an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.databinding.LayoutShareBottomBinding;
import com.soldera.fatiantian.R;
import com.soldera.fatiantian.view.RoundedImageView;
import com.hjq.shape.view.ShapeView;

public final class DialogGivingSuccessResultBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView bottom;

    @NonNull
    public final TextView content;

    @NonNull
    public final ShapeView frame;

    @NonNull
    public final ImageView headFrame;

    @NonNull
    public final RoundedImageView headIv;

    @NonNull
    public final ShapeView process;

    @NonNull
    public final ImageView qrIv;

    @NonNull
    public final TextView scanSee;

    /**
     * A ConstraintLayout found beneath the root, separate from rootView itself.
     */
    @NonNull
    public final ConstraintLayout shareBg;

    /**
     * Holds a nested binding instead of a view, so the included layout's own children are reached
     * through this object.
     */
    @NonNull
    public final LayoutShareBottomBinding shareBottom;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent2;

    /**
     * Typed as ImageView, so the view under this ID must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Private; bind passes every argument here only after checking it for null.
     */
    private DialogGivingSuccessResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeView bottom, @NonNull TextView content, @NonNull ShapeView frame,
            @NonNull ImageView headFrame, @NonNull RoundedImageView headIv,
            @NonNull ShapeView process, @NonNull ImageView qrIv, @NonNull TextView scanSee,
            @NonNull ConstraintLayout shareBg, @NonNull LayoutShareBottomBinding shareBottom,
            @NonNull TextView shareTitle, @NonNull TextView tvContent, @NonNull TextView tvContent2,
            @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.content = content;
        this.frame = frame;
        this.headFrame = headFrame;
        this.headIv = headIv;
        this.process = process;
        this.qrIv = qrIv;
        this.scanSee = scanSee;
        this.shareBg = shareBg;
        this.shareBottom = shareBottom;
        this.shareTitle = shareTitle;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGivingSuccessResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full form with no parent and no attachment, so the caller decides where the
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGivingSuccessResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false builds layout params from it and still
        // returns the layout root, which bind requires.
        View root = inflater.inflate(R.layout.dialog_giving_success_result, parent, false);
        // addView is called on parent here, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGivingSuccessResultBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup for the error message after a break.
        int id;
        // A break from any null check below jumps past the return to the exception. Checks run in
        // field order, so the earliest missing view in that order is the one reported.
        missingId: {
            id = R.id.bottom;
            ShapeView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.frame;
            ShapeView frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.headFrame;
            ImageView headFrame = ViewBindings.findChildViewById(rootView, id);
            if (headFrame == null) {
                break missingId;
            }

            id = R.id.headIv;
            RoundedImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.process;
            ShapeView process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.qrIv;
            ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
            if (qrIv == null) {
                break missingId;
            }

            id = R.id.scanSee;
            TextView scanSee = ViewBindings.findChildViewById(rootView, id);
            if (scanSee == null) {
                break missingId;
            }

            id = R.id.shareBg;
            ConstraintLayout shareBg = ViewBindings.findChildViewById(rootView, id);
            if (shareBg == null) {
                break missingId;
            }

            id = R.id.shareBottom;
            // Fetched as a plain View, because the field type is the binding for the included
            // layout rather than a view class.
            View shareBottom = ViewBindings.findChildViewById(rootView, id);
            if (shareBottom == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining
            // lookups. Any exception it raises for its own children surfaces from this bind call.
            LayoutShareBottomBinding binding_shareBottom = LayoutShareBottomBinding.bind(shareBottom);

            id = R.id.shareTitle;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContent2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DialogGivingSuccessResultBinding((ConstraintLayout) rootView, bottom, content,
                    frame, headFrame, headIv, process, qrIv, scanSee, shareBg, binding_shareBottom,
                    shareTitle, tvContent, tvContent2, tvTitle);
        }
        // Resolves the numeric ID of the first missing view to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
