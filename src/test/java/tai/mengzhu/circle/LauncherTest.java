/*
 * Builds the launcher as a fresh install would, confirms the privacy consent dialog, and then
 * checks that the home menu lists 13 entries and that tapping 猜灯谜 starts GuessActivity.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrivacyDialog;
import tai.mengzhu.circle.activty.GuessActivity;
import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void firstRunAsksConsentThenTheMenuOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        ((PrivacyDialog) dialog).confirmButton.performClick();
        assertFalse(dialog.isShowing());

        assertEquals(13, main.menuAdapter.getItemCount());
        // tapMenu lays out the menu, scrolls to the entry, clicks its row and returns the next
        // started intent, whose component names the screen that opens.
        assertEquals(GuessActivity.class.getName(),
                AppFlow.tapMenu(main, "猜灯谜").getComponent().getClassName());
    }
}
