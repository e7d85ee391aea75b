package com.eldatia.ymzl.app;

import android.app.Application;

import com.eldatia.ymzl.app.utils.theme.Theme;

/**
 * Gives the theme the app's resources when the app starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Theme.init(this);
    }
}
