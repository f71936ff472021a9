/*
 * Starts DetailActivity with a HistoryToday model in its intent. It checks that the top bar title
 * joins the year and title with a space, that the body shows the event text, and that the right
 * top bar button finishes the screen.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;

import android.content.Intent;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.entity.HistoryToday;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsTheModelEventAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("model", new HistoryToday("1969", "登月", "人类首次登上月球。"));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("1969 登月", activity.topBar.getTopBar().getTitle().toString());
        assertEquals("人类首次登上月球。", activity.mTextView.getText().toString());
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
