// Stand-in for the AndroidPicker library, not served by the registry: the date formatter of a
// date-time wheel, showing units ("2024年", "3月", "8日").
package lib.picker.format.date.impl;

public class WheelDateFormatter {
    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return month + "月";
    }

    public String formatDay(int day) {
        return day + "日";
    }
}
