// Stand-in for ShapeView's (com.hjq.shape) TextColorBuilder: a TextView's normal and disabled text
// colours (set in code; the normal one starts as the view's own colour), applied as a
// ColorStateList on intoTextColor().
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class TextColorBuilder {
    private final TextView view;
    private int color;
    private Integer disabled;

    public TextColorBuilder(TextView view) {
        this.view = view;
        color = view.getCurrentTextColor();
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
        int n = 1 + (disabled != null ? 1 : 0), i = 0;
        int[][] states = new int[n][];
        int[] colors = new int[n];
        if (disabled != null) { states[i] = new int[]{-android.R.attr.state_enabled}; colors[i++] = disabled; }
        states[i] = new int[0];
        colors[i] = color;
        view.setTextColor(new ColorStateList(states, colors));
    }
}
