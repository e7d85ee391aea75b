/*
 * Holds one app-wide instance that init replaces. color and icon resolve resource ids through the
 * stored context.
 */
package com.eldatia.ymzl.app.utils.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

/**
 * The app's colours and icons, from its resources. App gives it its context at start.
 */
public class Theme {
    /**
     * Null until init runs. The widgets read it while they are being built, so App.onCreate must
     * come first.
     */
    private static Theme instance;
    private final Context context;

    private Theme(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Keeps the application context, so the instance keeps no activity alive.
        instance = new Theme(context.getApplicationContext());
    }

    public static Theme instance() {
        return instance;
    }

    public int color(int id) {
        return ContextCompat.getColor(context, id);
    }

    public Bitmap icon(int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }
}
