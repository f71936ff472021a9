/*
 * Tests the picture idiom game. The screen starts at level 0 with 画蛇添足 and 15 option characters,
 * and answer slots fill in tap order. A full right answer shows a dialog whose 确定 moves to the
 * next level, while a wrong one clears the slots in place. The previous and next buttons stop with
 * a toast at levels 0 and 9. tapOptions taps option rows by their character, and find searches a
 * view tree for exact text.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import tai.mengzhu.circle.AppFlow;

@RunWith(RobolectricTestRunner.class)
public class PictureGuessActivityTest {

    /**
     * Lays the option list out before each tap so a holder exists for the index found, and idles
     * once afterwards so posted work finishes before the caller checks state.
     */
    static void tapOptions(PictureGuessActivity a, String chars) {
        for (char c : chars.toCharArray()) {
            AppFlow.layout(a.rv2);
            a.rv2.findViewHolderForAdapterPosition(a.optionAdapter.getData().indexOf("" + c)).itemView.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void aRightAnswerOffersTheNextLevel() {
        PictureGuessActivity a = AppFlow.open("看图猜成语");
        assertEquals("画蛇添足", a.idiom);
        assertEquals(15, a.optionAdapter.getItemCount());
        tapOptions(a, "画蛇添");
        // Three right characters fill three slots in order and leave the fourth empty.
        assertEquals(Arrays.asList("画", "蛇", "添", ""), a.answerAdapter.getData());
        tapOptions(a, "足");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(1, a.index);
        assertEquals("守株待兔", a.idiom);
        assertEquals(Arrays.asList("", "", "", ""), a.answerAdapter.getData());
    }

    @Test
    public void aWrongAnswerResetsTheSameLevel() {
        PictureGuessActivity a = AppFlow.open("看图猜成语");
        // The same four characters in reverse are wrong: the level and answer position stay 0, the
        // slots empty, and the characters are back among the options.
        tapOptions(a, "足添蛇画");
        assertEquals(0, a.index);
        assertEquals(0, a.answerPosition);
        assertEquals(Arrays.asList("", "", "", ""), a.answerAdapter.getData());
        assertTrue(a.optionAdapter.getData().containsAll(Arrays.asList("画", "蛇", "添", "足")));
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        PictureGuessActivity a = AppFlow.open("看图猜成语");
        AppFlow.tap(a, R.id.syt_btn);
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.index);
        // Nine next taps from level 0 reach level 9, 狐假虎威; a tenth only shows a toast.
        for (int i = 1; i < 10; i++) {
            AppFlow.tap(a, R.id.xyt_btn);
        }
        assertEquals("狐假虎威", a.idiom);
        AppFlow.tap(a, R.id.xyt_btn);
        assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast());
        assertEquals(9, a.index);
        tapOptions(a, "狐假虎威");
        // Solving the last level shows a closing message instead of moving on.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您已完成所以成语，敬请期待！"));
    }
}
