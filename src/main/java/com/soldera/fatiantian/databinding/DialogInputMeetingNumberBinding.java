/*
 * Binds the three child views of the dialog_input_meeting_number layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind. bind looks up each ID and throws
 * with the first missing one, so a returned binding always has all three views set.
 */
package com.soldera.fatiantian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldera.common.weight.AutoGoneTextView;
import com.soldera.fatiantian.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogInputMeetingNumberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeEditText etComment;

    @NonNull
    public final ShapeTextView joinMeeting;

    @NonNull
    public final AutoGoneTextView tvTitle;

    /**
     * Only bind invokes this, after confirming each view is non-null.
     */
    private DialogInputMeetingNumberBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeEditText etComment, @NonNull ShapeTextView joinMeeting,
            @NonNull AutoGoneTextView tvTitle) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.joinMeeting = joinMeeting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputMeetingNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputMeetingNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the parent present but attach false, the inflater returns the layout root itself,
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_input_meeting_number, parent, false);
        // parent must be non-null here because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputMeetingNumberBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order etComment, joinMeeting, tvTitle. The first null exits the
        // block, and id still names that view for the error below.
        missingId: {
            id = R.id.etComment;
            ShapeEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.joinMeeting;
            ShapeTextView joinMeeting = ViewBindings.findChildViewById(rootView, id);
            if (joinMeeting == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoGoneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root passed to bind is not a FrameLayout.
            return new DialogInputMeetingNumberBinding((FrameLayout) rootView, etComment,
                    joinMeeting, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
