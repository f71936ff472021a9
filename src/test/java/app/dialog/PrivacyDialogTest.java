/*
 * Checks the privacy dialog that MainActivity shows on launch. link clicks the span over a word in
 * the message and returns the started intent. The two links must open PrivacyActivity with type 1
 * or 0. Agreeing must start the ads, clear the "first" flag and keep the dialog from returning,
 * while refusing finishes the activity and asks again next time.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    /**
     * AdManager's flags are static, so they would carry over between tests unless reset here.
     */
    @Before
    public void resetAdFlags() {
        AdManager.started = false;
        AdManager.initialized = false;
    }

    private static Intent link(PrivacyDialog dialog, String word) {
        Spanned text = (Spanned) dialog.messageView.getText();
        int at = text.toString().indexOf(word);
        // Calling the span's onClick directly stands in for a tap on that stretch of text.
        text.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(dialog.messageView);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheTextsAndAgreeingStartsTheAds() {
        // With checkActivities(true), starting an activity that is not declared in the manifest
        // throws, so the links must point at real activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Intent agreement = link(dialog, "用户协议");
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals(0, link(dialog, "隐私政策").getIntExtra("type", -1));
        assertFalse(AdManager.initialized);

        dialog.confirmButton.performClick();
        assertTrue(AdManager.initialized);
        assertTrue(AdManager.started);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true));
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second launch after agreeing shows no new dialog, so the latest dialog is still the
        // first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingClosesTheAppAndAsksAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertTrue(main.isFinishing());
        assertFalse(AdManager.initialized);

        // Refusing saved no choice, so the next launch shows the dialog again.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyDialog);
        assertTrue(again.isShowing());
    }
}
