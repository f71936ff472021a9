package app.calendar.lunar.util;

/**
 * Chinese texts of the lunar calendar: day names, month names, zodiac animals, stem-branch years.
 */
public final class LunarTextUtil {
    public static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** Indexed by lunar month, 1 to 12; index 0 is a placeholder. */
    public static final String[] MONTHS = {"零", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    private LunarTextUtil() {
    }

    /**
     * True when a solar term can fall on this day of a solar month ("3" to "9", "18" to "24" over
     * 1900-2100); the key is the day of month as text. Which term, if any, is for
     * LunarCalendarUtil.getSolarTerm to say.
     */
    public static boolean hasSolarTerm(String key) {
        try {
            int day = Integer.parseInt(key.trim());
            return (day >= 3 && day <= 9) || (day >= 18 && day <= 24);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The lunar day 1 to 30, given as its decimal digits, in Chinese: 初一 .. 初十, 十一 .. 十九, 二十,
     * 廿一 .. 廿九, 三十.
     */
    public static String toChineseDay(char[] digits) {
        int day = Integer.parseInt(new String(digits).trim());
        if (day < 1 || day > 30) {
            throw new IllegalArgumentException("Lunar day out of range: " + day);
        }
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + DIGITS[day % 10];
    }

    /** The zodiac animal of a lunar year, e.g. 2024 gives 龙. */
    public static String toZodiac(int lunarYear) {
        return ZODIACS[Math.floorMod(lunarYear - 4, 12)];
    }

    /** The stem-branch name of a lunar year, e.g. 2024 gives 甲辰. */
    public static String toGanZhi(int lunarYear) {
        return STEMS[Math.floorMod(lunarYear - 4, 10)] + BRANCHES[Math.floorMod(lunarYear - 4, 12)];
    }

    /** Each decimal digit of a non-negative number in Chinese, e.g. 2024 gives 二零二四. */
    public static String toChineseDigits(int number) {
        StringBuilder builder = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            builder.append(DIGITS[c - '0']);
        }
        return builder.toString();
    }

    /** The lunar month name without 月, e.g. 正, 冬, 腊; a leap month gets 闰 in front (闰二). */
    public static String toChineseMonth(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month];
    }
}
