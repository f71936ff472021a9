/*
 * Types dream text into the third main tab and follows the activity that the button starts.
 * interpret returns that activity's docs text, or null when nothing was started.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.OneiromancyActivity;

@RunWith(RobolectricTestRunner.class)
public class Home_3FramentTest {

    private static String interpret(MainActivity main, String typed) {
        ((EditText) main.findViewById(R.id.et_jm)).setText(typed);
        main.findViewById(R.id.but).performClick();
        // Idles the looper so the click's posted work runs before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Empty input starts no activity, so interpret returns null and only the toast is left.
        if (intent == null) {
            return null;
        }
        OneiromancyActivity result = AppFlow.follow(intent);
        return ((TextView) result.findViewById(R.id.docs)).getText().toString();
    }

    @Test
    public void typedDreamsAreInterpretedAndEmptyInputOnlyWarns() {
        MainActivity main = AppFlow.start();
        main.selectTab(2);

        assertNull(interpret(main, ""));
        assertEquals("请先输入梦到的内容", ShadowToast.getTextOfLatestToast());

        // Padded, two-line input still finds the 水 entry of dreamInterpretations.
        assertEquals("梦境解释：" + OneiromancyActivity.dreamInterpretations.get("水"), interpret(main, " 水 \n昨夜"));
        // 月亮 gets the fallback text rather than an interpretation.
        assertEquals("梦境解释：没有找到该关键字的解释。", interpret(main, "月亮"));
    }
}
