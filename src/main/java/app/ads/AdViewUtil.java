/*
 * Converts dp and sp lengths to pixels using the display metrics of the context's resources.
 */
package app.ads;

import android.content.Context;

/**
 * Unit conversions for ad and picker views.
 */
public class AdViewUtil {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity also follows the user's font size setting, unlike density.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
