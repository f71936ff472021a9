/*
 * Tests LunarCalendarUtil, LunarTextUtil and LunarCalendarDay against known dates. The conversions
 * are checked at a Spring Festival, in the leap second month of 2023, at the 1900 to 2100 range
 * ends and in a round trip. Further tests cover the Sunday-first month tables, weekends, solar
 * terms, festivals and the Chinese texts.
 */
package app.calendar.lunar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import app.calendar.lunar.util.LunarTextUtil;

public class LunarCalendarUtilTest {

    /**
     * Joins the date and leap flag into one "y-m-d leap" string, so a failure shows the whole date
     * at once.
     */
    private static void assertLunar(int y, int m, int d, boolean leap, LunarDate lunar) {
        assertEquals(y + "-" + m + "-" + d + (leap ? " leap" : ""),
                lunar.year + "-" + lunar.month + "-" + lunar.day + (lunar.isLeap ? " leap" : ""));
    }

    @Test
    public void springFestival2024IsFirstDayOfJiaChenDragonYear() {
        LunarDate lunar = LunarCalendarUtil.solarToLunar(2024, 2, 10);
        assertLunar(2024, 1, 1, false, lunar);
        assertEquals("甲辰", LunarTextUtil.toGanZhi(lunar.year));
        assertEquals("龙", LunarTextUtil.toZodiac(lunar.year));
        // The day before is day 30 of lunar 2023's twelfth month, so year, month and day all roll
        // back together.
        assertLunar(2023, 12, 30, false, LunarCalendarUtil.solarToLunar(2024, 2, 9));
    }

    @Test
    public void leapSecondMonthOf2023() {
        assertEquals(2, LunarCalendarUtil.leapMonth(2023));
        // Month 2 ends on day 30 at 3-21; the next day starts leap month 2, which has the same
        // number but isLeap true.
        assertLunar(2023, 2, 30, false, LunarCalendarUtil.solarToLunar(2023, 3, 21));
        assertLunar(2023, 2, 1, true, LunarCalendarUtil.solarToLunar(2023, 3, 22));
        // Month 3 begins 29 days after 3-22, so the leap month has 29 days.
        assertLunar(2023, 3, 1, false, LunarCalendarUtil.solarToLunar(2023, 4, 20));
    }

    @Test
    public void rangeEnds() {
        assertLunar(1900, 1, 1, false, LunarCalendarUtil.solarToLunar(1900, 1, 31));
        assertLunar(2100, 1, 1, false, LunarCalendarUtil.solarToLunar(2100, 2, 9));
        assertLunar(2100, 11, 1, false, LunarCalendarUtil.solarToLunar(2100, 12, 1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dateBeforeFirstLunarDayThrows() {
        LunarCalendarUtil.solarToLunar(1900, 1, 30);
    }

    @Test
    public void lunarToSolarReversesSolarToLunarOverTheWholeRange() {
        // Every 13th day of the range goes from solar to lunar and back, and must give the same
        // year, month and day, leap months included.
        for (long e = LunarCalendarUtil.toEpochDay(1900, 1, 31); e <= LunarCalendarUtil.toEpochDay(2100, 12, 31); e += 13) {
            int[] s = LunarCalendarUtil.fromEpochDay(e);
            LunarDate l = LunarCalendarUtil.solarToLunar(s[0], s[1], s[2]);
            SolarDate back = LunarCalendarUtil.lunarToSolar(l.year, l.month, l.day, l.isLeap);
            assertArrayEquals(s, new int[]{back.year, back.month, back.day});
        }
        SolarDate leap = LunarCalendarUtil.lunarToSolar(2033, 11, 1, true);
        assertEquals("2033-12-22", leap.year + "-" + leap.month + "-" + leap.day);
    }

    @Test
    public void monthTableStartsOnSundayAndPadsWithMinusOne() {
        // 2024-02-01 is a Thursday; February 2024 has 29 days.
        int[][] t = LunarCalendarUtil.getMonthDays(2024, 2);
        // Rows are weeks from Sunday, and -1 marks cells outside the month; Thursday is column 4,
        // so day 1 follows four -1s.
        assertArrayEquals(new int[]{-1, -1, -1, -1, 1, 2, 3}, t[0]);
        assertArrayEquals(new int[]{25, 26, 27, 28, 29, -1, -1}, t[4]);
        // A sixth row, all -1, is returned even when five rows suffice.
        assertArrayEquals(new int[]{-1, -1, -1, -1, -1, -1, -1}, t[5]);
        // 2026-08-01 is a Saturday, so August 2026 needs the sixth row.
        int[][] a = LunarCalendarUtil.getMonthDays(2026, 8);
        assertEquals(1, a[0][6]);
        // Day 1 in the last column pushes 30 and 31 onto Sunday and Monday of row 5.
        assertArrayEquals(new int[]{30, 31, -1, -1, -1, -1, -1}, a[5]);
    }

    @Test
    public void weekendDays() {
        // Day 1 is a Thursday, so day 3 is the first Saturday; each weekend pair then repeats 7
        // days later.
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 10, 11, 17, 18, 24, 25)),
                LunarCalendarUtil.getWeekendDays(2024, 2));
    }

    @Test
    public void solarTerms() {
        assertEquals("立春", LunarCalendarUtil.getSolarTerm(2024, 2, 4));
        assertEquals("冬至", LunarCalendarUtil.getSolarTerm(2024, 12, 21));
        assertEquals("清明", LunarCalendarUtil.getSolarTerm(2024, 4, 4));
        assertEquals("夏至", LunarCalendarUtil.getSolarTerm(2024, 6, 21));
        assertEquals("小寒", LunarCalendarUtil.getSolarTerm(2025, 1, 5));
        assertNull(LunarCalendarUtil.getSolarTerm(2024, 2, 5));
        assertTrue(LunarTextUtil.hasSolarTerm("4"));
        assertTrue(LunarTextUtil.hasSolarTerm("21"));
        assertFalse(LunarTextUtil.hasSolarTerm("12"));
    }

    @Test
    public void festivals() {
        // Uses the same week grid as getMonthDays: row 1 runs from 4 to 10, so [1][5] is 2-9.
        // Padding cells are null, and days without a festival hold an empty set.
        Festivals[][] feb = LunarCalendarUtil.getMonthFestivals(2024, 2);
        assertNull(feb[0][0]);
        // 除夕 falls on 2-9 as day 30, the last day of lunar 2023's twelfth month.
        assertEquals(new HashSet<>(Arrays.asList("除夕")), feb[1][5].names);   // 2-9
        assertEquals(new HashSet<>(Arrays.asList("春节")), feb[1][6].names);   // 2-10
        assertEquals(new HashSet<>(Arrays.asList("情人节")), feb[2][3].names); // 2-14
        assertTrue(feb[2][4].names.isEmpty());                                // 2-15
        assertTrue(LunarCalendarUtil.getFestivals(2024, 9, 17).names.contains("中秋节"));
        assertTrue(LunarCalendarUtil.getFestivals(2025, 10, 1).names.containsAll(Arrays.asList("国庆节")));
        // No lunar festival in a leap month: 2025 闰六月初七 is not 七夕.
        assertTrue(LunarCalendarUtil.getFestivals(2025, 7, 31).names.isEmpty());
    }

    @Test
    public void chineseTexts() {
        // Digits arrive as chars: 1 to 10 take 初, 20 is 二十, 21 to 29 take 廿, and 30 is 三十.
        assertEquals("初一", LunarTextUtil.toChineseDay(new char[]{'1'}));
        assertEquals("初十", LunarTextUtil.toChineseDay(new char[]{'1', '0'}));
        assertEquals("十五", LunarTextUtil.toChineseDay(new char[]{'1', '5'}));
        assertEquals("二十", LunarTextUtil.toChineseDay(new char[]{'2', '0'}));
        assertEquals("廿三", LunarTextUtil.toChineseDay(new char[]{'2', '3'}));
        assertEquals("三十", LunarTextUtil.toChineseDay(new char[]{'3', '0'}));
        assertEquals("鼠", LunarTextUtil.toZodiac(2020));
        assertEquals("马", LunarTextUtil.toZodiac(2026));
    }

    @Test
    public void lunarCalendarDayTexts() {
        LunarCalendarDay day = LunarCalendarDay.of(2024, 2, 10);
        assertEquals("二零二四", day.getYearName());
        assertEquals("正", day.getChineseMonth());
        assertEquals("初一", day.getDayText());
        assertEquals("龙", day.getZodiac());
        assertEquals("春节", day.festivals.names.iterator().next());
        // 2023-04-05 lies inside the leap second month (3-22 to 4-19), hence the 闰 prefix.
        assertEquals("闰二", LunarCalendarDay.of(2023, 4, 5).getChineseMonth());
        assertEquals("腊", LunarCalendarDay.of(2025, 1, 28).getChineseMonth());
        // 2025-01-28 is still in the twelfth month of lunar 2024, so the year name stays 二零二四.
        assertEquals("二零二四", LunarCalendarDay.of(2025, 1, 28).getYearName());
        assertEquals("立春", LunarCalendarDay.of(2024, 2, 4).solarTerm);
    }
}
