/*
 * Drives the bazi chart input flow: name entry, a birth time picked in a DateTimeSelectDialog as
 * solar, lunar or four-pillar, a birth place picked in an AddressSelectDialog, and the chart
 * screen that is then started. Static helpers find the newest showing dialog of a class, poll a
 * condition while idling the main looper, and tap a list row by its data item. Each test asserts
 * the labels written back to the input screen, the intent extras and the text on PaiPanActivity.
 * Wheels that load in the background are waited on before their value is confirmed.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.fkcnial.xudnfe.R;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.dialog.AddressSelectDialog;
import tai.mengzhu.circle.dialog.DateTimeSelectDialog;
import tai.mengzhu.circle.view.lunarcalender.LunarCalenderWheelLayout;

@RunWith(RobolectricTestRunner.class)
public class PaiPanFlowTest {

    /**
     * Walks the shown dialogs from newest to oldest and returns the first one of cls that is still
     * showing, so a dismissed earlier instance is skipped; returns null when none matches.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return (T) dialogs.get(i);
        }
        return null;
    }

    /** Lets the dialogs' loader threads finish and runs what they post. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds, with the condition checked before each
        // round; the final assert fails the test if it still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the row of the list that shows this item. */
    public static void tap(RecyclerView list, Object item) {
        AppFlow.layout(list);
        // indexOf uses equals on the adapter's data, so a String item matches the first row with
        // that text; a missing item gives -1, which leaves no holder to click.
        int position = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().indexOf(item);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Fills in a name so that the birth-time check is the one that stops the chart.
     */
    private static PaiPanInputActivity open() {
        PaiPanInputActivity input = AppFlow.open("八字排盘");
        ((EditText) input.findViewById(R.id.et_name)).setText("林一");
        return input;
    }

    private static String text(PaiPanActivity chart, int id) {
        return ((TextView) chart.findViewById(id)).getText().toString();
    }

    @Test
    public void solarDateGivesTheChart() {
        PaiPanInputActivity input = open();
        input.findViewById(R.id.rb_female).performClick();
        input.findViewById(R.id.btn_paipan).performClick();
        // With no birth time chosen, the chart button only shows a toast and starts nothing.
        assertEquals("请选择出生时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());

        input.findViewById(R.id.tv_birth_date).performClick();
        DateTimeSelectDialog dialog = shown(DateTimeSelectDialog.class);
        DatimeEntity birth = new DatimeEntity();
        // The month is passed as 5 and shows as 05 in the label, so it is 1-based here.
        birth.setDate(DateEntity.target(1990, 5, 12));
        birth.setTime(TimeEntity.target(8, 30, 0));
        ((DatimeWheelLayout) dialog.findViewById(R.id.wheelDateTime)).setDefaultValue(birth);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // The label uses 年月日 with a zero-padded month and day, while the selectDate extra uses
        // yyyy-MM-dd HH:mm.
        assertEquals("1990年05月12日 08:30", ((TextView) input.findViewById(R.id.tv_birth_date)).getText().toString());

        input.findViewById(R.id.btn_paipan).performClick();
        Intent intent = shadowOf(input).getNextStartedActivity();
        assertEquals("1990-05-12 08:30", intent.getStringExtra("selectDate"));
        PaiPanActivity chart = AppFlow.follow(intent);
        assertEquals("姓名:林一", text(chart, R.id.tv_name));
        assertEquals("性别：女", text(chart, R.id.tv_sex));
        assertEquals("阳历:1990年05月12日 08:30", text(chart, R.id.tv_yl));
        // The chart converts 1990-05-12 to 四月十八 of the lunar year 1990, written in Chinese
        // numerals.
        assertEquals("农历:一九九〇年四月十八日", text(chart, R.id.tv_nl));
        assertEquals("日主", text(chart, R.id.tv_zx3));
    }

    @Test
    public void lunarWheelsStartAtTodayAndGiveTheChart() throws Exception {
        PaiPanInputActivity input = open();
        input.findViewById(R.id.tv_birth_date).performClick();
        DateTimeSelectDialog dialog = shown(DateTimeSelectDialog.class);
        ((ViewGroup) dialog.findViewById(R.id.tabCalendarType)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewLunarCalender).getVisibility());
        LunarCalenderWheelLayout wheels = dialog.findViewById(R.id.wheelLunarDateTime);
        // Three items in the first lunar wheel is the ready state this test waits for.
        waitFor(() -> wheels.getFirstWheelView().getItemCount() == 3);
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertEquals(1, input.calendarType);
        // Confirming the untouched lunar wheels picks today: %tF gives yyyy-MM-dd, so selectDate
        // must start with today's date and a space, and calendarType becomes 1.
        assertTrue(input.selectDate, input.selectDate.startsWith(String.format("%tF ", System.currentTimeMillis())));
        // The lunar description has a 2020s year in Chinese numerals, then a space and HH:mm.
        assertTrue(input.dateDesc, input.dateDesc.matches("二〇二\\S年\\S+月\\S+ \\d\\d:\\d\\d"));
        input.findViewById(R.id.btn_paipan).performClick();
        PaiPanActivity chart = AppFlow.follow(shadowOf(input).getNextStartedActivity());
        // A lunar pick leaves the solar line as -, and the lunar line repeats the input's
        // description.
        assertEquals("-", text(chart, R.id.tv_yl));
        assertEquals("农历:" + input.dateDesc, text(chart, R.id.tv_nl));
    }

    @Test
    public void siZhuPicksListTheirDateAndARowConfirms() throws Exception {
        PaiPanInputActivity input = open();
        input.findViewById(R.id.tv_si_zhu).performClick();
        DateTimeSelectDialog dialog = shown(DateTimeSelectDialog.class);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewSiZhu).getVisibility());
        LunarCalenderWheelLayout lunar = dialog.findViewById(R.id.wheelLunarDateTime);
        waitFor(() -> lunar.getFirstWheelView().getItemCount() == 3);
        RecyclerView options = dialog.findViewById(R.id.rvSiZhuBaZi);
        // Eight taps pick the year, month, day and hour pillars, stem then branch, with 未知 twice
        // for an unknown hour.
        for (String pick : new String[]{"甲", "辰", "戊", "辰", "甲", "辰", "未知", "未知"}) tap(options, pick);
        dialog.findViewById(R.id.tvConfirm).performClick();

        // No tip dialog is left showing when the results are checked.
        assertNull(shown(QMUITipDialog.class));
        RecyclerView dates = dialog.findViewById(R.id.rvSiZhuDate);
        AppFlow.layout(dates);
        // These pillars match exactly one date, 2024-04-10 08:00, shown as 公历 in its row.
        assertEquals(1, dates.getAdapter().getItemCount());
        TextView row = dates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDate);
        assertEquals("公历：2024-04-10 08:00", row.getText().toString());
        dates.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping that row closes the dialog and writes the pillars back, with 时辰未知 for the
        // unknown hour.
        assertFalse(dialog.isShowing());
        assertEquals("甲辰 戊辰 甲辰 时辰未知", ((TextView) input.findViewById(R.id.tv_birth_date)).getText().toString());

        input.findViewById(R.id.btn_paipan).performClick();
        Intent intent = shadowOf(input).getNextStartedActivity();
        // Calendar type position 2 marks a four-pillar pick, and selectDate carries the matching
        // solar date.
        assertEquals(2, intent.getIntExtra("mCalendarTypePos", -1));
        assertEquals("2024-04-10 08:00", intent.getStringExtra("selectDate"));

        // 四柱 has no tab: the first one stays selected, and a tap on it shows 公历.
        input.findViewById(R.id.tv_si_zhu).performClick();
        dialog = shown(DateTimeSelectDialog.class);
        SegmentTabLayout tabs = dialog.findViewById(R.id.tabCalendarType);
        // The tab strip still reports tab 0 as current after a four-pillar opening.
        assertEquals(0, tabs.getCurrentTab());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewCalender).getVisibility());
    }

    @Test
    public void addressWheelsReportPicksAndKeepTheSolarSwitch() throws Exception {
        PaiPanInputActivity input = AppFlow.open("八字排盘");
        TextView place = input.findViewById(R.id.tv_birth_place);
        place.performClick();
        AddressSelectDialog dialog = shown(AddressSelectDialog.class);
        // The address bottom sheet cannot be dragged away.
        assertFalse(BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet)).isDraggable());
        LinkageWheelLayout china = dialog.findViewById(R.id.wheelLayout);
        // Confirming the loaded mainland wheels at their first entries gives 北京市 北京市 东城区.
        waitFor(() -> china.getThirdWheelView().getItemCount() > 0);
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("北京市 北京市 东城区", place.getText().toString());

        place.performClick();
        dialog = shown(AddressSelectDialog.class);
        LinkageWheelLayout overseas = dialog.findViewById(R.id.wheelLayout1);
        // The overseas wheels are waited on before the test switches to the second tab.
        waitFor(() -> overseas.getSecondWheelView().getItemCount() > 0);
        ((ViewGroup) dialog.findViewById(R.id.tabType)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_gw).getVisibility());
        SwitchCompat solar = dialog.findViewById(R.id.switchSolarTime);
        // The solar-time switch starts checked; turning it off must carry over to the next
        // opening, as checked below.
        assertTrue(solar.isChecked());
        solar.setChecked(false);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // The overseas label ends with a space, which the test expects verbatim.
        assertEquals("新加坡GMT+8 新加坡 ", place.getText().toString());

        place.performClick();
        dialog = shown(AddressSelectDialog.class);
        assertFalse(((SwitchCompat) dialog.findViewById(R.id.switchSolarTime)).isChecked());
        // Confirmed before the wheels are filled: nothing is picked yet, and the dialog stays.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("新加坡GMT+8 新加坡 ", place.getText().toString());
    }
}
