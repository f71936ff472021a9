package app.location.net.ssl;

import android.util.Log;

/**
 * Debug log of the location code; silent unless debug is set.
 */
public class LogUtil {
    public static boolean debug = false;

    private static final String TAG = "LocationSdk";

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
