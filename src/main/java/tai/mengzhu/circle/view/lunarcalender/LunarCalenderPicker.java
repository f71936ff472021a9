/*
 * Sets up the lunar picker dialog by styling the cancel, confirm and title views, feeding
 * calendarModels into the wheels, preselecting today's lunar date and setting the wheel
 * appearance. Cancel goes to an optional listener, and dismissal reports dismissResult through
 * CalendarCallback.
 */
package tai.mengzhu.circle.view.lunarcalender;

import app.calendar.lunar.LunarCalendarDay;
import app.event.callback.calendar.CalendarCallback;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.ads.AdViewUtil;
import base.ui.widget.picker.listener.CancelListener;
import base.ui.widget.picker.lunar.DialogBuilder;

import com.fkcnial.xudnfe.R;

import java.util.Calendar;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.LunarCalendarModel;

public class LunarCalenderPicker extends LunarCLinkagePicker {
    /**
     * Must be set before initView runs, since it is handed to the data provider there.
     */
    public List<LunarCalendarModel> calendarModels;
    public CancelListener cancelListener;
    /**
     * Reported on dismiss, and stays 0 unless a caller sets it.
     */
    public int dismissResult;

    @Override
    public void initView() {
        super.initView();
        setBackgroundColor(Color.WHITE);
        cancelView.setText("取消");
        cancelView.setTextSize(16);
        cancelView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_95));

        okView.setText("确定");
        okView.setTextSize(16);
        okView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        titleView.setText("");
        titleView.setTextSize(16);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to get months 1 to 12 for the lunar
        // conversion.
        LunarCalendarDay today = LunarCalendarDay.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // 设置数据
        DialogBuilder dataProvider = new DialogBuilder(calendarModels);
        // The default value is given after the data as text: the year name with 零 rewritten as 〇
        // plus 年, the Chinese month plus 月, and the day text.
        wheelLayout.setData(dataProvider);
        // 设置默认值

        wheelLayout.setDefaultValue(today.getYearName().replace("零","〇") + "年",
                today.getChineseMonth() + "月",
                today.getDayText());
        wheelLayout.setAtmosphericEnabled(true);
        wheelLayout.setVisibleItemCount(5);
        wheelLayout.setCyclicEnabled(false);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(0xFFDDDDDD);
        // One density-independent pixel in screen pixels, for example 3 pixels at density 3.
        wheelLayout.setIndicatorSize((int) (context.getResources().getDisplayMetrics().density * 1f));
        wheelLayout.setTextColor(0xFF999999);
        // Selected and unselected text share 16sp, so only colour marks the chosen row.
        wheelLayout.setSelectedTextSize(AdViewUtil.spToPx(App.getInstance(), 16));
        wheelLayout.setTextSize(AdViewUtil.spToPx(App.getInstance(), 16));
        wheelLayout.setSelectedTextColor(Color.BLACK);
        wheelLayout.setCurtainEnabled(false);
        wheelLayout.setCurvedEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sends dismissResult only after the parent's dismiss handling has run.
        CalendarCallback.notifyResult(dismissResult);
    }

    @Override
    public void onCancel() {
        // Replaces the parent's empty handler, so with no listener set, cancelling does nothing
        // here.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
