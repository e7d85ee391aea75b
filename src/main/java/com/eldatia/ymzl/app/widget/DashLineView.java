/*
 * Paints a thin dashed stroke centred horizontally, rebuilding its path from the current size on
 * each draw.
 */
package com.eldatia.ymzl.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.eldatia.ymzl.app.utils.DisplayUtil;

/**
 * A vertical dashed line down the middle of the view.
 */
public class DashLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dash = DisplayUtil.dip2px(context, 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        // Alternates 3 dp dashes and 3 dp gaps, starting with a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    /**
     * Until this is called, the paint's default black is used.
     */
    public void setDashColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset so that repeated draws don't stack segments in the path.
        path.reset();
        path.moveTo(getWidth() / 2f, 0);
        path.lineTo(getWidth() / 2f, getHeight());
        canvas.drawPath(path, paint);
    }
}
