package com.eldatia.ymzl.app.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarHelper {
    /** Gives the view the status bar's height, so that the page's content starts below the bar. */
    public static void setStatusBarViewHeight(View view) {
        Resources resources = view.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
