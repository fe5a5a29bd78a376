// Stand-in for ShapeView's (com.hjq.shape) ShapeDrawableBuilder: holds a view's shape, fill (solid
// colour or, set in code, a two-colour gradient), stroke and corner radii, first from its shape_*
// XML attributes, and draws them as the view's background, a GradientDrawable. Changes show on
// intoBackground().
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;
import com.hjq.shape.drawable.ShapeGradientOrientation;

public class ShapeDrawableBuilder {
    private final View view;
    private final int type;
    private int solid, strokeColor, strokeSize;
    private int[] gradient;
    private ShapeGradientOrientation orientation = ShapeGradientOrientation.TOP_TO_BOTTOM;
    private final float[] radii = new float[4]; // top-left, top-right, bottom-right, bottom-left

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.Shape);
        boolean draw = a.getIndexCount() > 0;
        type = a.getInt(R.styleable.Shape_shape_type, GradientDrawable.RECTANGLE);
        // Only these shape_* attributes are read, so the library's gradient, pressed and disabled
        // colour and shadow attributes have no effect with this stub.
        solid = a.getColor(R.styleable.Shape_shape_solidColor, Color.TRANSPARENT);
        strokeColor = a.getColor(R.styleable.Shape_shape_strokeColor, Color.TRANSPARENT);
        strokeSize = a.getDimensionPixelSize(R.styleable.Shape_shape_strokeWidth, 0);
        float r = a.getDimension(R.styleable.Shape_shape_radius, 0);
        radii[0] = a.getDimension(R.styleable.Shape_shape_topLeftRadius, r);
        radii[1] = a.getDimension(R.styleable.Shape_shape_topRightRadius, r);
        // The bottom corners take only shape_radius, so the library's shape_bottomLeftRadius and
        // shape_bottomRightRadius attributes are ignored here.
        radii[2] = r;
        radii[3] = r;
        a.recycle();
        if (draw) intoBackground();
    }

    /** A plain fill; it replaces any gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solid = color;
        gradient = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        gradient = colors.clone();
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientOrientation(ShapeGradientOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int px) {
        strokeSize = px;
        return this;
    }

    /** Radii are in pixels, given as Int or Float. */
    public ShapeDrawableBuilder setTopLeftRadius(Number px) {
        radii[0] = px.floatValue();
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(Number px) {
        radii[1] = px.floatValue();
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(Number px) {
        radii[2] = px.floatValue();
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(Number px) {
        radii[3] = px.floatValue();
        return this;
    }

    public void intoBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(type);
        if (gradient != null) {
            d.setColors(gradient);
            d.setOrientation(orientation.value);
        } else {
            d.setColor(solid);
        }
        float[] r = new float[8];
        for (int i = 0; i < 8; i++) r[i] = radii[i / 2];
        d.setCornerRadii(r);
        if (strokeSize > 0) d.setStroke(strokeSize, strokeColor);
        view.setBackground(d);
    }
}
