package app.common.common.util;

import org.joda.time.LocalDate;

import app.calendar.lunar.Festivals;
import app.calendar.lunar.LunarCalendarUtil;
import app.calendar.lunar.LunarDate;
import app.calendar.lunar.util.LunarTextUtil;

/**
 * Date texts for the almanac pages. Dates go in and come out as "y-m-d" without zero padding
 * (e.g. "2024-3-5"); "/" is accepted as the separator too.
 */
public final class CalendarUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private CalendarUtil() {
    }

    /** The weekday of a "y-m-d" date, e.g. "2024-2-10" gives 星期六. */
    public static String getWeekDay(String date) {
        int[] ymd = parse(date);
        return WEEK_DAYS[LunarCalendarUtil.dayOfWeek(ymd[0], ymd[1], ymd[2])];
    }

    /** The lunar date of a solar date: stem-branch year, month and day, e.g. 甲辰年正月初一, 癸卯年闰二月初一. */
    public static String getLunarDate(String year, String month, String day) {
        LunarDate lunar = LunarCalendarUtil.solarToLunar(Integer.parseInt(year.trim()),
                Integer.parseInt(month.trim()), Integer.parseInt(day.trim()));
        return LunarTextUtil.toGanZhi(lunar.year) + "年"
                + LunarTextUtil.toChineseMonth(lunar.month, lunar.isLeap) + "月"
                + LunarTextUtil.toChineseDay(String.valueOf(lunar.day).toCharArray());
    }

    /**
     * The festivals and the solar term of a date, joined by spaces (e.g. "情人节 春节"), or "" when it
     * has none.
     */
    public static String getDayInfo(LocalDate date) {
        int y = date.getYear();
        int m = date.getMonthOfYear();
        int d = date.getDayOfMonth();
        StringBuilder builder = new StringBuilder();
        Festivals festivals = LunarCalendarUtil.getFestivals(y, m, d);
        for (String name : new java.util.TreeSet<>(festivals.names)) {
            append(builder, name);
        }
        String term = LunarCalendarUtil.getSolarTerm(y, m, d);
        if (term != null) {
            append(builder, term);
        }
        return builder.toString();
    }

    /** The day before a "y-m-d" date, as "y-m-d" (e.g. "2024-1-1" gives "2023-12-31"). */
    public static String getPreviousDate(String date) {
        return shift(date, -1);
    }

    /** The day after a "y-m-d" date, as "y-m-d" (e.g. "2024-2-29" gives "2024-3-1"). */
    public static String getNextDate(String date) {
        return shift(date, 1);
    }

    private static String shift(String date, int days) {
        int[] ymd = parse(date);
        int[] r = LunarCalendarUtil.fromEpochDay(LunarCalendarUtil.toEpochDay(ymd[0], ymd[1], ymd[2]) + days);
        return r[0] + "-" + r[1] + "-" + r[2];
    }

    private static void append(StringBuilder builder, String text) {
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(text);
    }

    private static int[] parse(String date) {
        String[] parts = date.trim().split("[-/]");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a y-m-d date: " + date);
        }
        int y = Integer.parseInt(parts[0].trim());
        int m = Integer.parseInt(parts[1].trim());
        int d = Integer.parseInt(parts[2].trim());
        if (m < 1 || m > 12 || d < 1 || d > LunarCalendarUtil.solarMonthDays(y, m)) {
            throw new IllegalArgumentException("Not a valid date: " + date);
        }
        return new int[]{y, m, d};
    }
}
