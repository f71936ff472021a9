/*
 * A year, month and day holder that checks only the year: the constructor and setDate throw
 * RuntimeException for years outside 1900 to 2100 before assigning, while month and day are stored
 * unchecked.
 */
package app.calendar.lunar;

public class SolarDate {
    public int year;
    public int month;
    public int day;

    public SolarDate(int year, int month, int day) {
        checkYear(year);
        assignDate(year, month, day);
    }

    public final void assignDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final void checkYear(int y) {
        // Bounds are inclusive: 1900 and 2100 pass, 1899 throws.
        if (y < 1900 || y > 2100) {
            throw new RuntimeException("Year should be between 1900 and 2100");
        }
    }

    public void setDate(int year, int month, int day) {
        checkYear(year);
        assignDate(year, month, day);
    }

    @Override
    public String toString() {
        return "Gregorian{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
