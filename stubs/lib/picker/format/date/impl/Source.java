// Stand-in for the AndroidPicker library, not served by the registry: the time formatter of a
// date-time wheel, showing units ("8时", "5分", "0秒").
package lib.picker.format.date.impl;

public class Source {
    public String formatHour(int hour) {
        return hour + "时";
    }

    public String formatMinute(int minute) {
        return minute + "分";
    }

    public String formatSecond(int second) {
        return second + "秒";
    }
}
