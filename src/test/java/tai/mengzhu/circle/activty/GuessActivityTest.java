/*
 * Plays the idiom game through its tile grid: pick taps the tiles one character at a time, and the
 * tests check hidden and selected tile positions, the answer rows, the tip text and the end toast.
 * Other tests follow the hint to the idiom details screen and open that screen with no extras.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.entity.IdiomModel;

@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {

    /** Taps, for each character, a tile showing it that is neither hidden nor selected. */
    static void pick(GuessActivity a, String chars) {
        for (char c : chars.toCharArray()) {
            // The scan starts from the first tile each time, so a character that appears on
            // several tiles takes the lowest free one.
            int p = 0;
            while (!a.chooseAdapter.getItem(p).equals("" + c)
                    || a.chooseAdapter.getHiddenPositions().contains(p)
                    || a.chooseAdapter.getSelectedPositions().contains(p)) {
                p++;
            }
            // Laid out before every tap, since findViewHolderForAdapterPosition only returns rows
            // that have been bound.
            AppFlow.layout(a.list2);
            a.list2.findViewHolderForAdapterPosition(p).itemView.performClick();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fourIdiomsPickedInOrderEndTheGame() {
        GuessActivity a = AppFlow.open("猜灯谜");
        assertEquals(4, a.idioms.size());
        assertEquals(16, a.chooseAdapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(a.idioms.get(i).getSummary(), a.tvtip.getText().toString());
            pick(a, a.currentIdiom.getTitle());
            // Each solved idiom hides four tiles, so after idiom i, counted from 0, 4 × (i + 1)
            // tiles are hidden; for example, 8 after the second idiom.
            assertEquals(4 * (i + 1), a.chooseAdapter.getHiddenPositions().size());
            assertTrue(a.chooseAdapter.getSelectedPositions().isEmpty());
        }
        AppFlow.layout(a.list);
        // Once the game ends, answer row 3 shows the last idiom.
        assertEquals(a.idioms.get(3).getTitle(),
                ((TextView) a.list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv)).getText().toString());
        assertEquals("全部猜对", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongPickClearsTheSelectionAndTheNextAttemptStartsEmpty() {
        GuessActivity a = AppFlow.open("猜灯谜");
        pick(a, a.currentIdiom.getTitle());
        String t = a.currentIdiom.getTitle();
        // Swapping the first two characters uses the same tiles in the wrong order; for example,
        // ABCD becomes BACD.
        pick(a, "" + t.charAt(1) + t.charAt(0) + t.substring(2));
        assertEquals(1, a.solvedCount);
        assertTrue(a.chooseAdapter.getSelectedPositions().isEmpty());
        assertEquals(4, a.chooseAdapter.getHiddenPositions().size());
        AppFlow.layout(a.list2);
        // None of the 16 tiles may still carry the ic_2 background after the wrong attempt is
        // cleared.
        for (int p = 0; p < 16; p++) {
            View tile = a.list2.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tv);
            assertNotEquals(R.mipmap.ic_2, shadowOf(tile.getBackground()).getCreatedFromResId());
        }
        AppFlow.layout(a.list);
        // The second answer row is still unsolved, so it shows four placeholders.
        assertEquals("？？？？",
                ((TextView) a.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText().toString());
        pick(a, t);
        assertEquals(2, a.solvedCount);
        // Only two of the four idioms are solved, so the game goes on.
        assertFalse(a.isFinishing());
    }

    @Test
    public void hintShowsTheCurrentIdiomFromTheDatabase() {
        GuessActivity a = AppFlow.open("猜灯谜");
        IdiomModel m = a.currentIdiom;
        a.hint.performClick();
        // The hint starts IdiomDetailsActivity for the current idiom, and follow builds that
        // screen from the intent.
        IdiomDetailsActivity d = AppFlow.follow(shadowOf(a).getNextStartedActivity());
        assertEquals(m.getTitle(), text(d, R.id.tv_title));
        assertEquals(m.getPronounce(), text(d, R.id.tv_pronounce));
        assertEquals(m.getSummary(), text(d, R.id.tv_meaning));
        assertFalse(text(d, R.id.tv_example).isEmpty() || text(d, R.id.tv_example).equals("无"));
        assertFalse(text(d, R.id.tv_provenance).isEmpty() || text(d, R.id.tv_provenance).equals("无"));
    }

    @Test
    public void detailsOfAnUnknownIdiomShowNone() {
        // Built with no intent extras, so there is no idiom to look up.
        IdiomDetailsActivity d = Robolectric.buildActivity(IdiomDetailsActivity.class).setup().get();
        assertEquals("", text(d, R.id.tv_title));
        assertEquals("无", text(d, R.id.tv_example));
        assertEquals("无", text(d, R.id.tv_provenance));
    }
}
