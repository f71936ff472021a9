/*
 * Drives the electronic wooden-fish screen and checks its effects through the "record"
 * SharedPreferences, the sound pool, the vibrator and the views. Helpers read the private
 * soundPool field by reflection, find a view by its exact text, and answer the clear dialog. Tests
 * cover manual taps, clearing with cancel and then confirm, the once-a-second auto beat, refresh
 * events while the activity lives, and stored preferences that hide the count, set the volume and
 * turn off vibration and text. Each count assertion depends on the clicks made earlier in the same
 * test.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import appkit.core.util.common.RefreshEvent;
import tai.mengzhu.circle.AppFlow;

@RunWith(RobolectricTestRunner.class)
public class MuYuActivityTest {

    /**
     * The counts and switches the tests set or check all live in this one private preference file
     * named record.
     */
    private static SharedPreferences record() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    /**
     * soundPool is private in MuYuActivity, so it is read by reflection; the shadow then lists
     * each play per resource with its volumes.
     */
    private static ShadowSoundPool sound(MuYuActivity muyu) throws Exception {
        Field f = MuYuActivity.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(muyu));
    }

    private static ShadowVibrator vibrator(MuYuActivity muyu) {
        return shadowOf((Vibrator) muyu.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals text exactly, or null if none matches; contentEquals compares the
     * characters of any CharSequence.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The clear button opens a dialog, and the button labelled action is found in its decor view
     * and clicked; idling the main looper lets the dialog's callback run before the caller reads
     * the count.
     */
    private static void clearWith(MuYuActivity muyu, String action) {
        muyu.findViewById(R.id.ib_clear).performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tapSoundsVibratesCountsAndClearResets() throws Exception {
        // checkActivities(true) makes Robolectric reject a start of an activity it cannot resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MuYuActivity muyu = AppFlow.open("电子木鱼");
        TextView count = muyu.findViewById(R.id.tv_count);
        TextView describe = muyu.findViewById(R.id.tv_describe);

        muyu.findViewById(R.id.iv_muyu).performClick();
        muyu.findViewById(R.id.iv_muyu).performClick();
        // Two taps give 2; the default of -1 tells a missing key apart from a stored zero.
        assertEquals(2, record().getInt("count", -1));
        assertEquals("2", count.getText().toString());
        // Only the first playback of tone1 is inspected; with default preferences it plays at full
        // volume 1.
        ShadowSoundPool.Playback played = sound(muyu).getResourcePlaybacks(R.raw.tone1).get(0);
        assertEquals(1f, played.leftVolume, 0.001f);
        // 500 ms is the vibration length the shadow recorded.
        assertEquals(500L, vibrator(muyu).getMilliseconds());
        assertEquals(View.VISIBLE, describe.getVisibility());
        assertEquals("功德 +1", describe.getText().toString());

        // Cancel leaves the stored count at 2; only 确定 resets it to 0, and the label follows.
        clearWith(muyu, "取消");
        assertEquals(2, record().getInt("count", -1));
        clearWith(muyu, "确定");
        assertEquals(0, record().getInt("count", -1));
        assertEquals("0", count.getText().toString());
    }

    /** Lets two seconds pass, a second at a time, so a beat can schedule the next. */
    private static void twoSeconds() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void autoBeatsEverySecondUntilStoppedByEitherButton() {
        MuYuActivity muyu = AppFlow.open("电子木鱼");
        View auto = muyu.findViewById(R.id.iv_auto);
        View fish = muyu.findViewById(R.id.iv_muyu);
        auto.performClick();
        twoSeconds();
        // 3 is one beat counted at the click plus one for each elapsed second.
        assertEquals(3, record().getInt("count", -1));
        // A second click on the auto button stops it, so two more seconds leave the count at 3.
        auto.performClick();
        twoSeconds();
        assertEquals(3, record().getInt("count", -1));

        auto.performClick();
        // From 3, restarting auto and then tapping the fish leave 4 after two seconds, so the tap
        // stops the beat; the next tap alone adds one.
        fish.performClick();
        twoSeconds();
        assertEquals(4, record().getInt("count", -1));
        fish.performClick();
        assertEquals(5, record().getInt("count", -1));
    }

    @Test
    public void countFollowsRefreshEventsWhileTheScreenLives() {
        // Built through an ActivityController so the test can destroy the screen later; the intent
        // comes from tapping the menu entry on the started main screen.
        ActivityController<MuYuActivity> screen = Robolectric.buildActivity(MuYuActivity.class,
                AppFlow.tapMenu(AppFlow.start(), "电子木鱼")).setup();
        MuYuActivity muyu = screen.get();
        TextView count = muyu.findViewById(R.id.tv_count);
        // commit writes synchronously, so the value is in place before the event is posted.
        record().edit().putInt("count", 7).commit();
        EventBus.getDefault().post(new RefreshEvent());
        // Idling lets any work the event handler posted to the main looper finish before the label
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("7", count.getText().toString());

        screen.destroy();
        // After destroy the activity must no longer be subscribed, so later events cannot reach a
        // destroyed screen.
        assertFalse(EventBus.getDefault().isRegistered(muyu));
    }

    @Test
    public void preferencesHideCountMuteVibrationAndText() throws Exception {
        // Preferences are written before the screen opens so it reads them at start; the stored
        // volume 5 shows up as 0.5 on the playback.
        record().edit().putBoolean("isshowcount", false).putBoolean("isvibrate", false)
                .putBoolean("isshowtext", false).putInt("volume", 5).putString("describe", "平安").commit();
        MuYuActivity muyu = AppFlow.open("电子木鱼");
        muyu.findViewById(R.id.iv_muyu).performClick();

        assertEquals(1, record().getInt("count", -1));
        assertEquals(View.INVISIBLE, muyu.findViewById(R.id.tv_count).getVisibility());
        assertEquals(0.5f, sound(muyu).getResourcePlaybacks(R.raw.tone1).get(0).rightVolume, 0.001f);
        assertFalse(vibrator(muyu).isVibrating());
        TextView describe = muyu.findViewById(R.id.tv_describe);
        assertEquals("平安", describe.getText().toString());
        // The custom text is still set on the label even though isshowtext false keeps it from
        // being visible.
        assertTrue(describe.getVisibility() != View.VISIBLE);
    }
}
