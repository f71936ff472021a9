/*
 * Shows LunarCalenderPicker over a bare FragmentActivity, with calendar data read from an asset.
 * It presses 确定 without turning any wheel. It then checks that the dialog closes and that its
 * listener gets today's date with 0点 and 0分.
 */
package tai.mengzhu.circle.view.lunarcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import app.common.AssetReader;
import tai.mengzhu.circle.entity.LunarCalendarModel;

@RunWith(RobolectricTestRunner.class)
public class LunarCalenderPickerTest {

    /**
     * Searches depth first for the first TextView whose text equals the given text exactly, and
     * returns null if there is none; contentEquals also matches styled text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTodayAndReportsTheFivePicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LunarCalenderPicker picker = new LunarCalenderPicker();
        // The TypeToken keeps the List element type, which Gson needs to build LunarCalendarModel
        // items.
        picker.calendarModels = new Gson().fromJson(AssetReader.readAsset("json_data/lunar_calendar1.json"),
                new TypeToken<List<LunarCalendarModel>>() {}.getType());
        Object[] picks = new Object[5];
        // The lambda cannot assign to locals, so it copies its five arguments into the array.
        picker.confirmListener = (year, month, day, hour, minute) ->
                System.arraycopy(new Object[]{year, month, day, hour, minute}, 0, picks, 0, 5);
        picker.show(activity.getSupportFragmentManager(), "lunar");
        ShadowLooper.idleMainLooper();

        find(picker.getDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        // Confirming dismisses the picker, so it is no longer added to the fragment manager.
        assertFalse(picker.isAdded());
        // %tF formats today as yyyy-MM-dd, which is compared with the day model's time.
        assertEquals(String.format("%tF", System.currentTimeMillis()), ((LunarCalendarModel) picks[2]).getTime());
        assertEquals(Arrays.asList("0点", "0分"), Arrays.asList(picks[3], picks[4]));
    }
}
