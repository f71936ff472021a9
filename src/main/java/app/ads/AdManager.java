/*
 * Sets up the ad SDK in two steps: initSdk builds a config and calls TTAdSdk.init once per
 * process, then startSdk calls TTAdSdk.start, with the static flags initialized and started
 * guarding each step. The personalized-ads choice is kept in the "ADNotice" preferences under
 * "isOpen" (default true). It is sent to the SDK as a JSON array when the config is built.
 * setPersonalAdsOpen saves a new choice and sends it again through updateAdConfig.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import tai.mengzhu.circle.App;

public class AdManager {
    /**
     * Set before TTAdSdk.start is called and cleared only in its fail callback, so a failed start
     * can be retried while a start that is running or done is not repeated.
     */
    public static boolean started;//isStarting
    public static boolean initialized;//isInitialized

    public static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig2.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsJson(isPersonalAdsOpen()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    public static void startSdk(final TTAdSdk.Callback callback) {
        if (!started) {
            // Marked before the asynchronous start, so a second call made before the callback
            // arrives reports success at once instead of starting again.
            setStarted(true);
            TTAdSdk.start(new TTAdSdk.Callback() {
                public void fail(int code, String message) {
                    setStarted(false);
                    if (callback != null) {
                        callback.fail(code, message);
                    }
                }
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            });
        } else if (callback != null) {
            callback.success();
        }
    }

    public static boolean setStarted(boolean value) {
        started = value;
        return value;
    }

    /**
     * init must come before start; the flag limits init to one call, while startSdk is still
     * reached on every call so each caller's callback gets an answer.
     */
    public static void initSdk(final TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getInstance(), buildConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    // 穿山甲SDK初始化
    public static void initAds(final TTAdSdk.Callback callback) {
        //初始化广告SDK
        initSdk(callback);
    }

    //是否开启个性化广告
    public static boolean isPersonalAdsOpen() {
        SharedPreferences sp = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return sp.getBoolean("isOpen", true);
    }

    public static void setPersonalAdsOpen(boolean isOpen) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isOpen", isOpen).apply();
        // Only the data field is set here; the config goes to updateAdConfig to change the
        // personalized-ads flag without initializing again.
        TTAdConfig config = new TTAdConfig.Builder().data(buildPersonalAdsJson(isOpen)).build();
        TTAdSdk.updateAdConfig(config);
    }

    /**
     * 个性化广告配置：<br>
     * <code>[{"name":"personal_ads_type","value":"1"}]</code>
     */
    public static String buildPersonalAdsJson(boolean personalityAds) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            // false gives the same one-element array with value "0" instead of "1".
            object.put("value", personalityAds ? "1" : "0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On a JSON error the empty string is returned and used as the config data.
            return "";
        }
    }
}
