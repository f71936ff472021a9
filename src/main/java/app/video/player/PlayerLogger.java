/*
 * Static helpers sending error and debug messages to Android Log under one fixed tag.
 */
package app.video.player;

import android.util.Log;

/**
 * 日志
 */

public class PlayerLogger {
    public static void logError(String msg, Throwable e) {
        Log.e("NiceVideoPlayer", msg, e);
    }

    public static void logDebug(String msg) {
        Log.d("NiceVideoPlayer", msg);
    }


}
