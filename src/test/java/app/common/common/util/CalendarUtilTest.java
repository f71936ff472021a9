/*
 * Checks CalendarUtil, which takes and returns unpadded "y-M-d" strings, along with
 * DateUtil.parseCalendar. Cases cover month, year and leap-day ends, weekday names and lunar dates
 * with a leap month. Festival and solar-term labels must be empty on ordinary days, and parsing
 * must be strict.
 */
package app.common.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.joda.time.LocalDate;
import org.junit.Test;

import common.base.lib.utils.DateUtil;

public class CalendarUtilTest {

    @Test
    public void previousAndNextCrossMonthAndYearEnds() {
        assertEquals("2023-12-31", CalendarUtil.getPreviousDate("2024-1-1"));
        assertEquals("2025-1-1", CalendarUtil.getNextDate("2024-12-31"));
        // 2024 is a leap year, so the day before 3-1 is 2-29, while in 2023 the day after 2-28 is
        // 3-1.
        assertEquals("2024-2-29", CalendarUtil.getPreviousDate("2024-3-1"));
        assertEquals("2023-3-1", CalendarUtil.getNextDate("2023-2-28"));
        assertEquals("2024-5-1", CalendarUtil.getNextDate("2024-4-30"));
    }

    @Test
    public void weekDay() {
        assertEquals("星期六", CalendarUtil.getWeekDay("2024-2-10"));
        assertEquals("星期四", CalendarUtil.getWeekDay("2026-12-17"));
    }

    @Test
    public void lunarDate() {
        assertEquals("甲辰年正月初一", CalendarUtil.getLunarDate("2024", "2", "10"));
        // In 2023 the lunar second month repeats, and 3-22 is the first day of that leap month.
        assertEquals("癸卯年闰二月初一", CalendarUtil.getLunarDate("2023", "3", "22"));
        assertEquals("丙午年冬月初九", CalendarUtil.getLunarDate("2026", "12", "17"));
    }

    @Test
    public void dayInfo() {
        assertEquals("春节", CalendarUtil.getDayInfo(new LocalDate(2024, 2, 10)));
        assertEquals("立春", CalendarUtil.getDayInfo(new LocalDate(2024, 2, 4)));
        assertEquals("", CalendarUtil.getDayInfo(new LocalDate(2024, 2, 15)));
    }

    @Test
    public void parseCalendar() {
        Calendar c = DateUtil.parseCalendar("1990-05-12 08:30");
        assertEquals(1990, c.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, c.get(Calendar.MONTH));
        assertEquals(12, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, c.get(Calendar.MINUTE));
        // Text without a time part is accepted too, and it gives midnight.
        Calendar d = DateUtil.parseCalendar("2024-2-9");
        assertEquals(9, d.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, d.get(Calendar.HOUR_OF_DAY));
    }

    @Test(expected = IllegalArgumentException.class)
    public void parseCalendarRejectsInvalidDate() {
        // 2023 has no February 29, so the parser must reject it rather than roll over to March 1.
        DateUtil.parseCalendar("2023-02-29 10:00");
    }

    @Test(expected = IllegalArgumentException.class)
    public void parseCalendarRejectsOtherText() {
        DateUtil.parseCalendar("tomorrow");
    }
}
