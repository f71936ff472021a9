/*
 * Shares a single Handler bound to the main thread's Looper.
 */
package app.ui

import android.os.Handler
import android.os.Looper

/**
 *
 * 主线程帮助类
 */
object MainThread {
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
