// Stand-in for ShapeView's (com.hjq.shape) ShapeEditText: an AppCompatEditText whose background and text colours come from its shape_*
// attributes and builders (see ShapeDrawableBuilder, TextColorBuilder).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeEditText extends AppCompatEditText {
    private final ShapeDrawableBuilder shape;
    private final TextColorBuilder text;

    public ShapeEditText(Context context) {
        this(context, null);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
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
