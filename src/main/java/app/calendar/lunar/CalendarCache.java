/*
 * Builds and memoizes, per solar year and month, a 6-by-7 grid of LunarCalendarDay cells carrying
 * festivals, weekend flags, today flags and solar terms. getMonthTable looks in the static
 * two-level map (year, then month) and calls buildMonth only on a miss, storing the result so
 * later calls get the same array objects. findDay scans that grid for a day number, and
 * LunarCalendarDay.of reaches it through getInstance.
 */
package app.calendar.lunar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.calendar.lunar.util.LunarTextUtil;

/**
 * 月份缓存
 */
public class CalendarCache {
    /**
     * Created lazily by getInstance; volatile so a reference assigned by one thread is seen fully
     * built by others.
     */
    public static volatile CalendarCache instance;
    /**
     * Keyed by year, then month; static, so every instance shares it, and no method here removes
     * entries.
     */
    public static final Map<Integer, Map<Integer, LunarCalendarDay[][]>> cache = new HashMap<>();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CalendarCache getInstance() {
        if (instance == null) {
            synchronized (CalendarCache.class) {
                if (instance == null) {
                    instance = new CalendarCache();
                }
            }
        }
        return instance;
    }

    /**
     * 查找指定日期
     */
    public LunarCalendarDay findDay(int year, int month, int day) {
        LunarCalendarDay[][] days = getMonthTable(year, month);
        for (LunarCalendarDay[] cd : days) {
            for (LunarCalendarDay c : cd) {
                // Null cells are grid positions outside the month; the first cell whose day number
                // matches is returned.
                if (c != null && c.getDay() == day) {
                    return c;
                }
            }
        }
        // Reached when no cell holds that day number.
        throw new RuntimeException("This day is NOT FOUND!");
    }

    public LunarCalendarDay[][] getMonthTable(int year, int month) {
        Map<Integer, LunarCalendarDay[][]> map = cache.get(year);
        // A missing or empty year map both take the build path. Example: a first call for (2024,
        // 5) stores {5: grid} under 2024; a later (2024, 6) finds that map non-empty, misses month
        // 6 and adds it in the else branch.
        if (map == null || map.size() == 0) {
            if (map == null) {
                map = new HashMap<>();
            }
            LunarCalendarDay[][] lunarCalendarDays = buildMonth(year, month);
            map.put(month, lunarCalendarDays);
            cache.put(year, map);
            return lunarCalendarDays;
        } else {
            LunarCalendarDay[][] cached = map.get(month);
            if (cached != null) {
                return cached;
            }
            LunarCalendarDay[][] lunarCalendarDays = buildMonth(year, month);
            map.put(month, lunarCalendarDays);
            return lunarCalendarDays;
        }
    }

    /**
     * Always builds a fresh grid and stores nothing; caching is left to getMonthTable.
     */
    public final LunarCalendarDay[][] buildMonth(int year, int month) {
        LunarCalendarDay[][] table = new LunarCalendarDay[6][7];
        int[][] dates = LunarCalendarUtil.getMonthDays(year, month);
        // table Festivals Map
        Festivals[][] festivals = LunarCalendarUtil.getMonthFestivals(year, month);
        // weekends list
        Set<Integer> weekends = LunarCalendarUtil.getWeekendDays(year, month);

        for (int i = 0; i < table.length; ++i) {
            for (int j = 0; j < table[i].length; ++j) {
                // A -1 marks a position outside the month, which stays null in the table.
                if (dates[i][j] == -1) {
                    continue;
                }
                LunarCalendarDay day = new LunarCalendarDay(year, month, dates[i][j]);
                String key = day.getDay() + "";
                // Festivals are read from the same [i][j] position, so both grids from
                // LunarCalendarUtil must share one layout.
                day.setFestivals(festivals[i][j]);
                day.setToday(LunarCalendarUtil.isToday(day));
                // The weekend set holds day numbers, not grid positions.
                if (weekends.contains(day.getDay())) {
                    day.setWeekend(true);
                }
                if (LunarTextUtil.hasSolarTerm(key)) {
                    day.setSolarTerm(LunarCalendarUtil.getSolarTerm(year, month, day.getDay()));
                }
                table[i][j] = day;
            }
        }
        return table;
    }
}
