// Stand-in for ShapeView's (com.hjq.shape) ShapeButton: an AppCompatButton whose background and text colours come from its shape_*
// attributes and builders (see ShapeDrawableBuilder, TextColorBuilder).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeButton extends AppCompatButton {
    private final ShapeDrawableBuilder shape;
    private final TextColorBuilder text;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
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
