// Stand-in for the Pangle ad SDK, not served by the registry: hands out loaders. No ad ever
// fills: every load reports an error on the calling thread, "not initialized" before
// TTAdSdk.init has run and "no fill" after.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    static final int ERROR_NOT_INITIALIZED = -1;
    static final String MESSAGE_NOT_INITIALIZED = "ad SDK not initialized";
    static final int ERROR_NO_FILL = -2;
    static final String MESSAGE_NO_FILL = "no ad fill";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                if (listener != null) {
                    report(listener::onError);
                }
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                if (listener != null) {
                    report(listener::onError);
                }
            }
        };
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static void report(ErrorSink sink) {
        if (TTAdSdk.isInitialized()) {
            sink.onError(ERROR_NO_FILL, MESSAGE_NO_FILL);
        } else {
            sink.onError(ERROR_NOT_INITIALIZED, MESSAGE_NOT_INITIALIZED);
        }
    }
}
