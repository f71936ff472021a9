/*
 * Checks AdManager's static helpers: buildPersonalAdsJson writes the choice as value "1" or "0" in
 * a one-entry JSON array, and the startSdk and initAds pair reports each attempt to the callback.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void personalAdsJsonCarriesTheChoice() {
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", AdManager.buildPersonalAdsJson(true));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", AdManager.buildPersonalAdsJson(false));
    }

    @Test
    public void failedStartCanBeRetriedAndStartedSdkAnswersAtOnce() throws Exception {
        // Reflection clears the SDK's private initialized field, and the test clears AdManager's
        // static flags, so earlier state cannot leak in.
        Field sdkReady = TTAdSdk.class.getDeclaredField("initialized");
        sdkReady.setAccessible(true);
        sdkReady.set(null, false);
        AdManager.started = false;
        AdManager.initialized = false;
        List<String> calls = new ArrayList<>();
        TTAdSdk.Callback callback = new TTAdSdk.Callback() {
            public void success() {
                calls.add("ok");
            }

            public void fail(int code, String message) {
                calls.add("fail");
            }
        };

        // startSdk alone reports fail and leaves started false; initAds then sets both flags and
        // reports ok.
        AdManager.startSdk(callback);
        assertFalse(AdManager.started);
        AdManager.initAds(callback);
        assertTrue(AdManager.initialized);
        assertTrue(AdManager.started);
        // With the flags set, a second initAds answers ok again, so the list holds one entry per
        // call, in call order.
        AdManager.initAds(callback);
        assertEquals(Arrays.asList("fail", "ok", "ok"), calls);
    }
}
