/*
 * Keeps the shape settings and, only on setUseShape, builds a GradientDrawable background, scaling
 * the stroke width by screen density.
 */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for SuperTextView's SuperButton (not served): a Button whose chained shape settings,
 * applied by setUseShape(), draw its background.
 */
public class SuperButton extends Button {
    private int strokeWidth;
    private int solidColor;
    private int strokeColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stroke width in dp. */
    public SuperButton setShapeStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public SuperButton setShapeSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public SuperButton setShapeStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setStroke(Math.round(strokeWidth * getResources().getDisplayMetrics().density), strokeColor);
        setBackground(shape);
    }
}
