/*
 * Converts dp sizes to pixels for the context's screen.
 */
package helper;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        // At density 2.5, 3dp is 7.5 and rounds to 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
