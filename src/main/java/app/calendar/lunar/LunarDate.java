package app.calendar.lunar;

public class LunarDate extends SolarDate {
    /** True for a day of the year's leap month (闰月), whose number is the month it repeats. */
    public boolean isLeap;

    /**
     * The inherited year check applies to the lunar year too.
     */
    public LunarDate(int year, int month, int day) {
        super(year, month, day);
    }

    public LunarDate(int year, int month, int day, boolean isLeap) {
        super(year, month, day);
        this.isLeap = isLeap;
    }


    @Override
    public String toString() {
        return "Lunar{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", isLeap=" + isLeap +
                '}';
    }
}
