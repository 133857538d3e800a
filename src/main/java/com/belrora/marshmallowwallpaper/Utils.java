/*
 * Converts density-independent sizes to pixels and reads the screen width.
 */
package com.belrora.marshmallowwallpaper;

import android.content.Context;

/**
 * Pixel sizes taken from the display metrics.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 8 dp at density 2.75 gives 22.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
