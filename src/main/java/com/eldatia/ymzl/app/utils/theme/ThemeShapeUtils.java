/*
 * Makes filled rounded-rectangle backgrounds in code.
 */
package com.eldatia.ymzl.app.utils.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.eldatia.ymzl.app.utils.DisplayUtil;

public class ThemeShapeUtils {
    /** A rectangle of the colour with corners of radius dp. */
    public static GradientDrawable getRoundDrawable(Context context, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is turned into pixels: 4 at density 2 gives corners of 8 px.
        drawable.setCornerRadius(DisplayUtil.dip2px(context, radius));
        return drawable;
    }
}
