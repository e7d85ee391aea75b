/*
 * Builds one star path sized to the view's height and stamps it five times. Each star is drawn
 * empty first, then in the filled colour clipped to that star's share of the mark.
 */
package com.eldatia.ymzl.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.utils.theme.Theme;

/**
 * Five stars in a row, of which the star mark (0 to 5, fractions allowed) are filled.
 */
public class StarBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Both colours come from Theme at construction, so Theme.init must run first.
     */
    private final int emptyColor = Theme.instance().color(R.color.b3);
    private final int filledColor = Theme.instance().color(R.color.primary);
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float starMark) {
        // Clamped to the range 0 to 5: 7 becomes 5 and -1 becomes 0.
        this.starMark = Math.max(0, Math.min(5, starMark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        star.reset();
        // Ten points 36 degrees apart, starting at the top, alternating between an outer radius of
        // half the height and an inner radius of a fifth of it.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI * p / 5 - Math.PI / 2;
            float radius = p % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + (float) (radius * Math.cos(angle));
            float y = size / 2 + (float) (radius * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < 5; i++) {
            // save and restore undo this star's translate and clip before the next star is drawn.
            canvas.save();
            // Stars sit 1.2 heights apart, leaving a gap of a fifth of a height between them.
            canvas.translate(i * size * 1.2f, 0);
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            // Clips to the mark's share of this star: with mark 3.4, star 3 fills 0.4 of its width
            // and star 4 fills none.
            canvas.clipRect(0, 0, size * Math.max(0, Math.min(1, starMark - i)), size);
            paint.setColor(filledColor);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
