/*
 * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
 */
package com.zenvizo.utils;

import android.content.Context;

public class SizeConversion {
    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dp) {
        // 3 dp at density 1.5: 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
