// Stand-in for the Pangle ad SDK, not served by the registry: loads ads for a slot. The stand-in
// made by TTAdManager.createAdNative never fills and reports only errors.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
    }

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);
}
