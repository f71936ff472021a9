/*
 * One cell of the month grid: solar year, month and day plus flags and labels filled in by
 * CalendarCache.buildMonth. The lunar date is computed on first need by
 * LunarCalendarUtil.solarToLunar and kept in lunar; the day, month, year and zodiac text getters
 * each call ensureLunar first. of() returns the cached cell, so repeated calls for one date share
 * an object.
 */
package app.calendar.lunar;

import app.calendar.lunar.util.LunarTextUtil;

public class LunarCalendarDay {
    /**
     * Index 0 is a placeholder so lunar month numbers 1 to 12 index directly: 11 gives 冬, 12 gives
     * 腊.
     */
    public static final String[] CHINESE_MONTHS = {
            "零", "正", "二", "三", "四", "五", "六",
            "七", "八", "九", "十", "冬", "腊"
    };

    public int year = 0;
    public int month = 0;
    public int day = 0;

    public Festivals festivals;
    public String solarTerm;

    public boolean isWeekend = false;
    public boolean isToday = false;
    public LunarDate lunar;

    public LunarCalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getDay() {
        return day;
    }


    public void setToday(boolean today) {
        isToday = today;
    }


    public void setFestivals(Festivals festivals) {
        this.festivals = festivals;
    }


    public String getDayText() {
        ensureLunar();
        // The lunar day's decimal digits as characters, e.g. day 15 becomes '1', '5'.
        char[] chars = String.valueOf(lunar.day).toCharArray();
        return LunarTextUtil.toChineseDay(chars);
    }

    public final void ensureLunar() {
        if (lunar == null) {
             lunar = getLunar();
        }
    }

    public LunarDate getLunar() {
        if (lunar == null) {
            lunar = LunarCalendarUtil.solarToLunar(year, month, day);
        }
        return lunar;
    }

    /** The lunar month name without 月 (正, 二 .. 冬, 腊); a leap month gets 闰 in front (闰二). */
    public String getChineseMonth() {
        ensureLunar();
        return (lunar.isLeap ? "闰" : "") + CHINESE_MONTHS[lunar.month];
    }

    /** The lunar year in Chinese digits, each digit on its own, 0 as 零: lunar 2024 gives 二零二四. */
    public String getYearName() {
        ensureLunar();
        return LunarTextUtil.toChineseDigits(lunar.year);
    }


    /**
     * Throws RuntimeException when the month grid has no cell for that day.
     */
    public static LunarCalendarDay of(int year, int month, int day) {
        return CalendarCache.getInstance().findDay(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setWeekend(boolean weekend) {
        isWeekend = weekend;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Derived from the lunar year, not the solar year field.
     */
    public String getZodiac() {
        ensureLunar();
        return LunarTextUtil.toZodiac(lunar.year);
    }

    @Override
    public String toString() {
        return "LunarCalendar{" +
                "isToday=" + isToday +
                ", isWeekend=" + isWeekend +
                ", solarTerm='" + solarTerm + '\'' +
                ", festivals=" + festivals +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
