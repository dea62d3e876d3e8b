/*
 * Keeps one static application context for code that has none at hand; getContext returns null
 * until init runs.
 */
package com.dravizo.wwht.data.net;

import android.content.Context;

/**
 * Holds the application's context, set by HaiApplication when the app starts.
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context context) {
        // Stores the application context, not the caller's, so no activity is held beyond its
        // life.
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
