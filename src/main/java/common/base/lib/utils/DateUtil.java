package common.base.lib.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date text parsing for the date pickers. */
public final class DateUtil {
    private static final Pattern DATE_TIME =
            Pattern.compile("(\\d{1,4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");

    private DateUtil() {
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" (as the date dialog gives it), also without the time, with seconds,
     * without zero padding or with "/" between the date parts, into a Calendar in the default time
     * zone (missing fields 0). Throws IllegalArgumentException on any other text or an invalid date.
     */
    public static Calendar parseCalendar(String text) {
        Matcher m = DATE_TIME.matcher(text == null ? "" : text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a date: " + text);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setLenient(false);
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        // A non-lenient calendar rejects an out-of-range field when it computes its time.
        calendar.getTimeInMillis();
        calendar.setLenient(true);
        return calendar;
    }
}
