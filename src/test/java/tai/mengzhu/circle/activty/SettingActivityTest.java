/*
 * Tests the settings screen reached from the main screen's mine tab. One test flips the
 * personal-ads switch and checks the icon, AdManager's stored choice, the data written into the
 * running TTAdConfig and the toast. It then opens the feedback, about, privacy and user-agreement
 * screens. The other test starts with the choice stored as off and an ICP number set, and checks
 * that both are shown before flipping the choice back on. It resets the static icpNumber in
 * finally, even if an assertion fails.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdConfig2;
import app.ads.AdManager;
import tai.mengzhu.circle.AppFlow;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity openSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.tab_mine).performClick();
        return AppFlow.follow(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Clicks, lets posted work run, then returns the next started intent, or null when the click
     * started nothing.
     */
    private static Intent tap(SettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Reads which mipmap the switch's drawable was created from, which tells the open icon from
     * the close icon.
     */
    private static int icon(SettingActivity settings) {
        return shadowOf(settings.qib_user_notice.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchFlipsPersonalAdsAndEntriesOpenTheirScreens() {
        SettingActivity settings = openSettings();
        // The SDK is initialised with a config whose data is the open-state JSON, so the test can
        // see the switch rewrite it.
        TTAdConfig running = new TTAdConfig.Builder().data(AdManager.buildPersonalAdsJson(true)).build();
        TTAdSdk.init(settings, running);
        assertEquals(View.VISIBLE, settings.qib_user_notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(settings));

        tap(settings, R.id.qib_user_notice);
        assertFalse(AdManager.isPersonalAdsOpen());
        assertEquals(R.mipmap.icon_set_notice_close, icon(settings));
        // After the flip, the running config's data equals the closed-state JSON.
        assertEquals(AdManager.buildPersonalAdsJson(false), running.getData());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        FeedbackActivity feedback = AppFlow.follow(tap(settings, R.id.feedback));
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submission only shows a toast and keeps the screen; with text it submits and
        // finishes.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        AboutActivity about = AppFlow.follow(tap(settings, R.id.layoutAbout));
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith(" v1.0"));
        // The privacy and user-agreement entries both open PrivacyActivity and are told apart by
        // the start of their text.
        assertTrue(text(AppFlow.follow(tap(settings, R.id.layoutPrivacy))).startsWith("隐私政策"));
        assertTrue(text(AppFlow.follow(tap(settings, R.id.policy))).startsWith("用户协议"));
    }

    private static String text(PrivacyActivity privacy) {
        return ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void openShowsStoredChoiceAndRecordNumber() {
        AdManager.setPersonalAdsOpen(false);
        AdConfig2.icpNumber = "ICP备00000000号";
        try {
            SettingActivity settings = openSettings();
            assertEquals(R.mipmap.icon_set_notice_close, icon(settings));
            assertEquals("ICP备00000000号", ((TextView) settings.findViewById(R.id.tv_record_number)).getText().toString());
            tap(settings, R.id.qib_user_notice);
            assertTrue(AdManager.isPersonalAdsOpen());
            assertEquals(R.mipmap.icon_set_notice_open, icon(settings));
        } finally {
            AdConfig2.icpNumber = "";
        }
    }
}
