/*
 * Reads screen size in pixels and converts dp to px, using the display metrics of the given
 * context.
 */
package com.dravizo.wwht.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        // The result is not rounded: at density 2.0, 16 dp gives 32.0 px, and at 1.5, 1.5 dp gives
        // 2.25.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
