/*
 * Opens the second main tab and draws a fortune. The button picks one of the first ten models and
 * shows a loading dialog at once. After two seconds of looper time, that dialog gives way to a
 * QMUIDialog showing the model's type and jq. texts flattens a view tree into one string for that
 * check.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Home_2FramentTest {

    @Test
    public void aTapDrawsAFortuneShowsTheTipThenTheDialog() {
        MainActivity main = AppFlow.start();
        main.selectTab(1);
        Home_2Frament tab = (Home_2Frament) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The subList(0, 10) call below throws unless there are at least ten models.
        assertTrue(tab.models.size() >= 10);

        // Running onViewReady and the looper on their own must not pick a model; only the button
        // tap does.
        tab.onViewReady();
        ShadowLooper.idleMainLooper();
        assertNull(tab.selectedModel);

        main.findViewById(R.id.cq_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tab.models.subList(0, 10).contains(tab.selectedModel));
        assertTrue(tab.loadingDialog.isShowing());
        assertEquals(-1, tab.pendingViewId);

        // Advances the paused clock by two seconds, running the delayed work that drops the
        // loading dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(tab.loadingDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUIDialog);
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains(tab.selectedModel.type) && shown.contains(tab.selectedModel.jq));
    }

    /** The texts a view shows, its children's included. */
    public static String texts(View view) {
        // Walks the tree depth first and puts each child's text after a '|'; a layout holding
        // TextViews a and b gives |a|b.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append('|').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
