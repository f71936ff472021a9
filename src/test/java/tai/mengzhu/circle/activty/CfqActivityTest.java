/*
 * Opens the fortune-draw screen from the home menu and checks the draw: a tip dialog first, a
 * fortune dialog after the delay, and no fortune when the screen is left mid-draw.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.AppFlow;

@RunWith(RobolectricTestRunner.class)
public class CfqActivityTest {

    @Test
    public void drawShowsTheTipThenTheFortuneAndBackCloses() {
        CfqActivity cfq = AppFlow.open("抽福签");
        cfq.findViewById(R.id.cq_btn).performClick();
        // The drawn result must be one of the first ten items.
        assertTrue(cfq.items.subList(0, 10).contains(cfq.result));
        assertTrue(cfq.loadingDialog.isShowing());

        // Advancing the main looper's clock by two seconds runs the delayed step that closes the
        // tip and shows the fortune.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(cfq.loadingDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = tai.mengzhu.circle.fragment.Home_2FramentTest.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains(cfq.result.type) && shown.contains(cfq.result.jq));

        dialog.dismiss();
        cfq.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(cfq.isFinishing());
    }

    @Test
    public void leavingDuringTheDrawShowsNoFortune() {
        CfqActivity cfq = AppFlow.open("抽福签");
        cfq.findViewById(R.id.cq_btn).performClick();
        cfq.finish();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The tip stays the latest dialog, so finishing the screen kept the fortune dialog from
        // opening.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
    }
}
