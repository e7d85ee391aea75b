package com.eldatia.ymzl.app.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoad {
    /**
     * Loads the picture at url off the main thread and shows it cut to a circle. A recycled view
     * shows only the picture last asked for.
     */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        imageView.setImageDrawable(null);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), BitmapFactory.decodeStream(in));
                drawable.setCircular(true);
                imageView.post(() -> {
                    if (url.equals(imageView.getTag())) {
                        imageView.setImageDrawable(drawable);
                    }
                });
            } catch (IOException ignored) {
                // no picture: the avatar stays empty
            }
        }).start();
    }
}
