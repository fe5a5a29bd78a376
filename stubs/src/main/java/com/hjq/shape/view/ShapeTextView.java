// Stand-in for ShapeView's (com.hjq.shape) ShapeTextView: an AppCompatTextView whose background and text colours come from its shape_*
// attributes and builders (see ShapeDrawableBuilder, TextColorBuilder).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeDrawableBuilder shape;
    private final TextColorBuilder text;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new ShapeDrawableBuilder(this, attrs);
        text = new TextColorBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shape;
    }

    public TextColorBuilder getTextColorBuilder() {
        return text;
    }
}
