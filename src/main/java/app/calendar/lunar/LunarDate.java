package app.calendar.lunar;

public class LunarDate extends SolarDate {

    /**
     * The inherited year check applies to the lunar year too.
     */
    public LunarDate(int year, int month, int day) {
        super(year, month, day);
    }


    @Override
    public String toString() {
        return "Lunar{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
