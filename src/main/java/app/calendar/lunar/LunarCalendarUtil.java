package app.calendar.lunar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Solar (Gregorian) to lunar conversion for 1900-2100, month grids, festivals and solar terms.
 */
public final class LunarCalendarUtil {
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 for none), bits 4-15 months 12
     * down to 1 (bit 15 is month 1; set for 30 days, clear for 29), bit 16 set when the leap month
     * has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520 // 2100
    };

    /** 1900-01-31, the first day (正月初一) of lunar year 1900, in days since 1970-01-01. */
    private static final long BASE_EPOCH_DAY = toEpochDay(1900, 1, 31);

    /** Solar festivals by "month-day". */
    private static final Map<String, String> SOLAR_FESTIVALS = new HashMap<>();
    /** Lunar festivals (never in a leap month) by "month-day"; 除夕 is found apart. */
    private static final Map<String, String> LUNAR_FESTIVALS = new HashMap<>();

    static {
        String[] solar = {"1-1", "元旦", "2-14", "情人节", "3-8", "妇女节", "3-12", "植树节", "4-1", "愚人节",
                "5-1", "劳动节", "5-4", "青年节", "6-1", "儿童节", "7-1", "建党节", "8-1", "建军节",
                "9-10", "教师节", "10-1", "国庆节", "12-24", "平安夜", "12-25", "圣诞节"};
        String[] lunar = {"1-1", "春节", "1-15", "元宵节", "2-2", "龙抬头", "5-5", "端午节", "7-7", "七夕",
                "7-15", "中元节", "8-15", "中秋节", "9-9", "重阳节", "12-8", "腊八节", "12-23", "小年"};
        for (int i = 0; i < solar.length; i += 2) {
            SOLAR_FESTIVALS.put(solar[i], solar[i + 1]);
        }
        for (int i = 0; i < lunar.length; i += 2) {
            LUNAR_FESTIVALS.put(lunar[i], lunar[i + 1]);
        }
    }

    private LunarCalendarUtil() {
    }

    // ---- lunar year data ----

    private static int info(int lunarYear) {
        if (lunarYear < MIN_YEAR || lunarYear > MAX_YEAR) {
            throw new IllegalArgumentException("Lunar year should be between 1900 and 2100: " + lunarYear);
        }
        return LUNAR_INFO[lunarYear - MIN_YEAR];
    }

    /** The leap month of a lunar year, 1 to 12, or 0 when it has none. */
    public static int leapMonth(int lunarYear) {
        return info(lunarYear) & 0xf;
    }

    /** Days of the leap month of a lunar year (29 or 30), 0 when it has none. */
    public static int leapMonthDays(int lunarYear) {
        if (leapMonth(lunarYear) == 0) {
            return 0;
        }
        return (info(lunarYear) & 0x10000) != 0 ? 30 : 29;
    }

    /** Days (29 or 30) of the ordinary month 1 to 12 of a lunar year. */
    public static int monthDays(int lunarYear, int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("Lunar month should be between 1 and 12: " + month);
        }
        return (info(lunarYear) & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** Days of a lunar year, leap month included. */
    public static int yearDays(int lunarYear) {
        int sum = leapMonthDays(lunarYear);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(lunarYear, m);
        }
        return sum;
    }

    // ---- conversion ----

    /** The lunar date of a solar date from 1900-01-31 (lunar 1900 正月初一) to the end of 2100. */
    public static LunarDate solarToLunar(int year, int month, int day) {
        checkSolar(year, month, day);
        long offset = toEpochDay(year, month, day) - BASE_EPOCH_DAY;
        if (offset < 0) {
            throw new IllegalArgumentException("Dates before 1900-01-31 have no lunar date here");
        }
        int lunarYear = MIN_YEAR;
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        int leap = leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int length = isLeap ? leapMonthDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (offset < length) {
                break;
            }
            offset -= length;
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        return new LunarDate(lunarYear, lunarMonth, (int) offset + 1, isLeap);
    }

    /** The solar date of a lunar date; leap selects the leap month, which the year must have. */
    public static SolarDate lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean leap) {
        int leapMonth = leapMonth(lunarYear);
        if (leap && leapMonth != lunarMonth) {
            throw new IllegalArgumentException(lunarYear + " has no leap month " + lunarMonth);
        }
        int length = leap ? leapMonthDays(lunarYear) : monthDays(lunarYear, lunarMonth);
        if (lunarDay < 1 || lunarDay > length) {
            throw new IllegalArgumentException("Lunar day out of range: " + lunarDay);
        }
        long offset = 0;
        for (int y = MIN_YEAR; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        for (int m = 1; m < lunarMonth; m++) {
            offset += monthDays(lunarYear, m);
            if (m == leapMonth) {
                offset += leapMonthDays(lunarYear);
            }
        }
        if (leap) {
            offset += monthDays(lunarYear, lunarMonth);
        }
        int[] ymd = fromEpochDay(BASE_EPOCH_DAY + offset + lunarDay - 1);
        return new SolarDate(ymd[0], ymd[1], ymd[2]);
    }

    // ---- month tables ----

    /**
     * The days of a solar month laid out in 6 weeks of 7 days, Sunday first; cells outside the
     * month hold -1.
     */
    public static int[][] getMonthDays(int year, int month) {
        int[][] table = new int[6][7];
        int first = dayOfWeek(year, month, 1);
        int length = solarMonthDays(year, month);
        for (int cell = 0; cell < 42; cell++) {
            int day = cell - first + 1;
            table[cell / 7][cell % 7] = day >= 1 && day <= length ? day : -1;
        }
        return table;
    }

    /** The festivals of each cell of getMonthDays(year, month); null for the empty cells. */
    public static Festivals[][] getMonthFestivals(int year, int month) {
        int[][] days = getMonthDays(year, month);
        Festivals[][] table = new Festivals[6][7];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                if (days[i][j] != -1) {
                    table[i][j] = getFestivals(year, month, days[i][j]);
                }
            }
        }
        return table;
    }

    /** The solar and lunar festivals of one solar date (an empty set when there are none). */
    public static Festivals getFestivals(int year, int month, int day) {
        Festivals festivals = new Festivals();
        String solar = SOLAR_FESTIVALS.get(month + "-" + day);
        if (solar != null) {
            festivals.add(solar);
        }
        long epochDay = toEpochDay(year, month, day);
        // Lunar dates exist from 1900-01-31 through lunar 2100.
        if (epochDay >= BASE_EPOCH_DAY && year <= MAX_YEAR) {
            LunarDate lunar = solarToLunar(year, month, day);
            if (!lunar.isLeap) {
                String name = LUNAR_FESTIVALS.get(lunar.month + "-" + lunar.day);
                if (name != null) {
                    festivals.add(name);
                }
            }
            int[] next = fromEpochDay(epochDay + 1);
            if (next[0] <= MAX_YEAR) {
                LunarDate tomorrow = solarToLunar(next[0], next[1], next[2]);
                if (tomorrow.month == 1 && tomorrow.day == 1 && !tomorrow.isLeap) {
                    festivals.add("除夕");
                }
            }
        }
        return festivals;
    }

    /** The days of a solar month that are Saturdays or Sundays. */
    public static Set<Integer> getWeekendDays(int year, int month) {
        Set<Integer> days = new HashSet<>();
        int length = solarMonthDays(year, month);
        for (int d = 1; d <= length; d++) {
            int dow = dayOfWeek(year, month, d);
            if (dow == 0 || dow == 6) {
                days.add(d);
            }
        }
        return days;
    }

    /** Whether the day's solar date is the device's current date. */
    public static boolean isToday(LunarCalendarDay day) {
        Calendar now = Calendar.getInstance();
        return day.year == now.get(Calendar.YEAR) && day.month == now.get(Calendar.MONTH) + 1
                && day.day == now.get(Calendar.DAY_OF_MONTH);
    }

    /** The name of the solar term that falls on this solar date (Beijing time), or null. */
    public static String getSolarTerm(int year, int month, int day) {
        int[] days = SolarTerms.daysOf(year);
        int i = (month - 1) * 2;
        if (days[i] == day) {
            return SolarTerms.NAMES[i];
        }
        if (days[i + 1] == day) {
            return SolarTerms.NAMES[i + 1];
        }
        return null;
    }

    // ---- solar calendar arithmetic ----

    /** Days of a solar month. */
    public static int solarMonthDays(int year, int month) {
        switch (month) {
            case 2:
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Day of week of a solar date, 0 for Sunday to 6 for Saturday. */
    public static int dayOfWeek(int year, int month, int day) {
        // 1970-01-01 was a Thursday.
        return (int) Math.floorMod(toEpochDay(year, month, day) + 4, 7L);
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    public static long toEpochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** The {year, month, day} of a count of days since 1970-01-01. */
    public static int[] fromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        return new int[]{year, month, day};
    }

    private static void checkSolar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1
                || day > solarMonthDays(year, month)) {
            throw new IllegalArgumentException("Not a date in 1900-2100: " + year + "-" + month + "-" + day);
        }
    }
}
