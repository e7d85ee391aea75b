/*
 * Draws a grey full-circle track and, over it, an arc whose sweep is progress's share of max. Each
 * setter stores its value and invalidates, so the ring redraws.
 */
package com.eldatia.ymzl.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.utils.DisplayUtil;
import com.eldatia.ymzl.app.utils.theme.Theme;

/**
 * A ring: the whole of it stands for max, and the part for progress is drawn in the finished
 * colour from the top, clockwise.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Read when the view is built, so Theme.init must already have run.
     */
    private final int trackColor = Theme.instance().color(R.color.backgroundGray);
    private int max = 100;
    private int progress;
    /**
     * Colour int 0 until set, which draws the arc fully transparent.
     */
    private int finishedStrokeColor;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtil.dip2px(context, 2));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the ring's outer edge stays inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(trackColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // Skips the arc when max is zero or less, avoiding a division by zero.
        if (max > 0) {
            paint.setColor(finishedStrokeColor);
            // Progress is capped at max, so the ring never overfills: 30 of 120 sweeps 90 degrees
            // from the top, and 150 of 120 sweeps the full 360.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, paint);
        }
    }
}
