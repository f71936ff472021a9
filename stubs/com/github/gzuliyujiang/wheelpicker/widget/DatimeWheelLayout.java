// Stand-in for the AndroidPicker library, not served by the registry: year, month, day, hour and
// minute wheels of Integers within a date range. The month and day wheels follow the selected year
// and month (month lengths, range bounds). The range bounds the date only; hours and minutes are
// always 0-23 and 0-59.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import lib.picker.format.date.impl.Source;
import lib.picker.format.date.impl.WheelDateFormatter;

public class DatimeWheelLayout extends BaseWheelLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private final WheelView hourWheelView;
    private final WheelView minuteWheelView;
    private DateEntity startDate = DateEntity.target(1900, 1, 1);
    private DateEntity endDate = DateEntity.target(2100, 12, 31);
    private WheelDateFormatter dateFormatter;
    private Source timeFormatter;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        yearWheelView = addWheel();
        monthWheelView = addWheel();
        dayWheelView = addWheel();
        hourWheelView = addWheel();
        minuteWheelView = addWheel();
        hourWheelView.setData(numbers(0, 23));
        minuteWheelView.setData(numbers(0, 59));
        yearWheelView.setOnItemSelectedListener((view, position) -> fillMonthsAndDays());
        monthWheelView.setOnItemSelectedListener((view, position) -> fillDays());
        applyFormatters();
        setDefaultValue(DatimeEntity.now());
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    /** Mode 0 shows year, month and day; a negative mode hides the date wheels. */
    public void setDateMode(int dateMode) {
        int visibility = dateMode < 0 ? GONE : VISIBLE;
        yearWheelView.setVisibility(visibility);
        monthWheelView.setVisibility(visibility);
        dayWheelView.setVisibility(visibility);
    }

    /** Mode 0 shows hour (0-23) and minute; a negative mode hides the time wheels. */
    public void setTimeMode(int timeMode) {
        int visibility = timeMode < 0 ? GONE : VISIBLE;
        hourWheelView.setVisibility(visibility);
        minuteWheelView.setVisibility(visibility);
    }

    public void setDateFormatter(WheelDateFormatter formatter) {
        dateFormatter = formatter;
        applyFormatters();
    }

    public void setTimeFormatter(Source formatter) {
        timeFormatter = formatter;
        applyFormatters();
    }

    private void applyFormatters() {
        yearWheelView.setFormatter(item -> dateFormatter == null ? item.toString() : dateFormatter.formatYear((Integer) item));
        monthWheelView.setFormatter(item -> dateFormatter == null ? item.toString() : dateFormatter.formatMonth((Integer) item));
        dayWheelView.setFormatter(item -> dateFormatter == null ? item.toString() : dateFormatter.formatDay((Integer) item));
        hourWheelView.setFormatter(item -> timeFormatter == null ? item.toString() : timeFormatter.formatHour((Integer) item));
        minuteWheelView.setFormatter(item -> timeFormatter == null ? item.toString() : timeFormatter.formatMinute((Integer) item));
    }

    /** Limits the selectable dates to start..end and keeps the selection inside. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        startDate = start.getDate();
        endDate = end.getDate();
        DateEntity selected = DateEntity.target(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        TimeEntity time = TimeEntity.target(getSelectedHour(), getSelectedMinute(), 0);
        DatimeEntity current = new DatimeEntity();
        current.setDate(selected);
        current.setTime(time);
        setDefaultValue(current);
    }

    /** Selects value, brought inside the range when it lies outside. */
    public void setDefaultValue(DatimeEntity value) {
        DateEntity date = value.getDate();
        if (date.toKey() < startDate.toKey()) date = startDate;
        if (date.toKey() > endDate.toKey()) date = endDate;
        yearWheelView.setData(numbers(startDate.getYear(), endDate.getYear()));
        yearWheelView.setCurrentItem(date.getYear());
        fillMonthsAndDays();
        monthWheelView.setCurrentItem(date.getMonth());
        fillDays();
        dayWheelView.setCurrentItem(date.getDay());
        hourWheelView.setCurrentItem(value.getTime().getHour());
        minuteWheelView.setCurrentItem(value.getTime().getMinute());
    }

    /** Refills the month wheel for the selected year, keeping the month when it is still allowed. */
    private void fillMonthsAndDays() {
        int year = getSelectedYear();
        int month = monthWheelView.getItemCount() == 0 ? 1 : getSelectedMonth();
        int from = year == startDate.getYear() ? startDate.getMonth() : 1;
        int to = year == endDate.getYear() ? endDate.getMonth() : 12;
        monthWheelView.setData(numbers(from, to));
        monthWheelView.setCurrentItem(Math.max(from, Math.min(month, to)));
        fillDays();
    }

    /** Refills the day wheel for the selected year and month, keeping the day when it is still allowed. */
    private void fillDays() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = dayWheelView.getItemCount() == 0 ? 1 : getSelectedDay();
        int from = year == startDate.getYear() && month == startDate.getMonth() ? startDate.getDay() : 1;
        int to = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endDate.getYear() && month == endDate.getMonth()) to = Math.min(to, endDate.getDay());
        dayWheelView.setData(numbers(from, to));
        dayWheelView.setCurrentItem(Math.max(from, Math.min(day, to)));
    }

    public int getSelectedYear() {
        return yearWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedMonth() {
        return monthWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedDay() {
        return dayWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedHour() {
        return hourWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedMinute() {
        return minuteWheelView.<Integer>getCurrentItem();
    }
}
