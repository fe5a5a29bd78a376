// Stand-in for ShapeView's (com.hjq.shape) TextColorBuilder: a TextView's normal, pressed and disabled
// text colours (shape_textColor / shape_textPressedColor / shape_textDisabledColor, default the view's
// own colour), applied as a ColorStateList on intoTextColor().
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.R;

public class TextColorBuilder {
    private final TextView view;
    private int color;
    private Integer pressed, disabled;

    public TextColorBuilder(TextView view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.Shape);
        boolean set = a.hasValue(R.styleable.Shape_shape_textColor);
        color = a.getColor(R.styleable.Shape_shape_textColor, view.getCurrentTextColor());
        if (a.hasValue(R.styleable.Shape_shape_textPressedColor)) pressed = a.getColor(R.styleable.Shape_shape_textPressedColor, 0);
        if (a.hasValue(R.styleable.Shape_shape_textDisabledColor)) disabled = a.getColor(R.styleable.Shape_shape_textDisabledColor, 0);
        a.recycle();
        if (set || pressed != null || disabled != null) intoTextColor();
    }

    public int getTextColor() {
        return color;
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTextDisabledColor(int color) {
        disabled = color;
    }

    public void intoTextColor() {
        int n = 1 + (pressed != null ? 1 : 0) + (disabled != null ? 1 : 0), i = 0;
        int[][] states = new int[n][];
        int[] colors = new int[n];
        if (disabled != null) { states[i] = new int[]{-android.R.attr.state_enabled}; colors[i++] = disabled; }
        if (pressed != null) { states[i] = new int[]{android.R.attr.state_pressed}; colors[i++] = pressed; }
        states[i] = new int[0];
        colors[i] = color;
        view.setTextColor(new ColorStateList(states, colors));
    }
}
