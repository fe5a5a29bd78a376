// Stand-in for ShapeView's (com.hjq.shape) gradient direction: maps to GradientDrawable's orientation.
package com.hjq.shape.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

public enum ShapeGradientOrientation {
    TOP_TO_BOTTOM(Orientation.TOP_BOTTOM), BOTTOM_TO_TOP(Orientation.BOTTOM_TOP);

    public final Orientation value;

    ShapeGradientOrientation(Orientation value) {
        this.value = value;
    }
}
