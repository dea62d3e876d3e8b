/*
 * Called when a page pauses; the logged value is System.currentTimeMillis, epoch time in
 * milliseconds.
 */
package com.dravizo.wwht.utils;

import android.util.Log;

/**
 * Page statistics in their plainest form: the end of a page's visit goes to the log. No
 * statistics service is rebuilt.
 */
public class PageStatsUtils {

    public static void onPagePause() {
        Log.i("PageStats", "page end " + System.currentTimeMillis());
    }
}
