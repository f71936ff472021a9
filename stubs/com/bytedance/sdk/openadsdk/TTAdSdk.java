// Stand-in for the Pangle ad SDK, not served by the registry: keeps the config given to init,
// applies updates to it, and starts only once init has run. It never loads an ad (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initialized;
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    /** Keeps the config; the stand-in needs nothing from the context. */
    public static synchronized void init(Context ctx, TTAdConfig adConfig) {
        config = adConfig;
        initialized = true;
    }

    /** Calls back on the calling thread: success once init has run, fail before. */
    public static void start(Callback callback) {
        boolean ready = isInitialized();
        if (callback == null) {
            return;
        }
        if (ready) {
            callback.success();
        } else {
            callback.fail(TTAdManager.ERROR_NOT_INITIALIZED, TTAdManager.MESSAGE_NOT_INITIALIZED);
        }
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** Copies the update's data (its only setting the app changes) into the config init was given. */
    public static synchronized void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null && update.data != null) {
            config.data = update.data;
        }
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }
}
