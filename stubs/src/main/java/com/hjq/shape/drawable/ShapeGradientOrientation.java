// Stand-in for ShapeView's (com.hjq.shape) gradient direction: maps to GradientDrawable's orientation.
// The order matches the shape_solidGradientOrientation enum in attrs.xml.
package com.hjq.shape.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

public enum ShapeGradientOrientation {
    TOP_TO_BOTTOM(Orientation.TOP_BOTTOM), BOTTOM_TO_TOP(Orientation.BOTTOM_TOP),
    LEFT_TO_RIGHT(Orientation.LEFT_RIGHT), RIGHT_TO_LEFT(Orientation.RIGHT_LEFT);

    public final Orientation value;

    ShapeGradientOrientation(Orientation value) {
        this.value = value;
    }
}
