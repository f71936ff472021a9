package app.calendar.lunar;

import java.util.HashMap;
import java.util.Map;

/**
 * The 24 solar terms of a solar year, found where the Sun's apparent longitude reaches a multiple
 * of 15 degrees (the Earth's heliocentric longitude from the largest terms of the VSOP87 series,
 * plus nutation and aberration), dated in Beijing time (UTC+8).
 */
public final class SolarTerms {
    /** In calendar order; terms 2i and 2i + 1 fall in solar month i + 1. */
    public static final String[] NAMES = {
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
    };

    // VSOP87 Earth longitude series L0..L4: amplitude (1e-8 rad), phase (rad), frequency (rad per
    // Julian millennium); terms under 5e-7 rad left out (seconds of time on a term).
    private static final double[][] L0 = {
            {175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517},
            {3497, 2.7441, 5753.3849}, {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715},
            {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097}, {1324, 0.7425, 11506.7698},
            {1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
            {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694},
            {753, 2.533, 5507.553}, {505, 4.583, 18849.228}, {492, 4.205, 775.523},
            {357, 2.920, 0.067}, {317, 5.849, 11790.629}, {284, 1.899, 796.298},
            {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
            {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299},
            {132, 3.411, 2942.463}, {126, 1.083, 20.775}, {115, 0.645, 0.980},
            {103, 0.636, 4694.003}, {102, 0.976, 15720.839}, {102, 4.267, 7.114},
            {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69}, {85, 1.30, 6275.96},
            {85, 3.67, 71430.70}, {80, 1.81, 17260.15}, {79, 3.04, 12036.46}, {75, 1.76, 5088.63},
            {74, 3.50, 3154.69}, {74, 4.68, 801.82}, {70, 0.83, 9437.76}, {62, 3.98, 8827.39},
            {61, 1.82, 7084.90}, {57, 2.78, 6286.60}, {56, 4.39, 14143.50}, {56, 3.47, 6279.55},
            {52, 0.19, 12139.55}, {52, 1.33, 1748.02}, {51, 0.28, 5856.48}
    };
    private static final double[][] L1 = {
            {628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517},
            {425, 1.590, 3.523}, {119, 5.796, 26.298}, {109, 2.966, 1577.344}, {93, 2.59, 18849.23},
            {72, 1.14, 529.69}, {68, 1.87, 398.15}, {67, 4.41, 5507.55}, {59, 2.89, 5223.69},
            {56, 2.17, 155.42}
    };
    private static final double[][] L2 = {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}};
    private static final double[][] L3 = {{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}};
    private static final double[][] L4 = {{114, 3.142, 0}};

    private static final Map<Integer, int[]> CACHE = new HashMap<>();

    private SolarTerms() {
    }

    /**
     * The day of month of each of the 24 terms of a solar year, in NAMES order (the month of term
     * i is i / 2 + 1).
     */
    public static synchronized int[] daysOf(int year) {
        int[] days = CACHE.get(year);
        if (days == null) {
            days = new int[24];
            for (int i = 0; i < 24; i++) {
                days[i] = LunarCalendarUtil.fromEpochDay(epochDayOf(year, i))[2];
            }
            CACHE.put(year, days);
        }
        return days;
    }

    /** The Beijing date (days since 1970-01-01) of term i (index into NAMES) of a solar year. */
    public static long epochDayOf(int year, int i) {
        double longitude = (285 + 15 * i) % 360;
        // Terms come about 15.2 days apart from 小寒, near January 6th.
        double jde = LunarCalendarUtil.toEpochDay(year, 1, 6) + 2440587.5 + i * 15.22;
        for (int n = 0; n < 20; n++) {
            double diff = ((longitude - apparentLongitude(jde)) % 360 + 540) % 360 - 180;
            jde += diff * 365.2422 / 360;
            if (Math.abs(diff) < 1e-7) {
                break;
            }
        }
        double ut = jde - deltaT(year + i / 24.0) / 86400;
        return (long) Math.floor(ut - 2440587.5 + 8 / 24.0);
    }

    /** The Sun's apparent geocentric longitude in degrees at a Julian ephemeris day. */
    static double apparentLongitude(double jde) {
        double t = (jde - 2451545.0) / 365250;
        double l = (series(L0, t) + t * (series(L1, t) + t * (series(L2, t) + t * (series(L3, t)
                + t * series(L4, t))))) / 1e8;
        double bigT = t * 10;
        double lon = Math.toDegrees(l) + 180 - 0.09033 / 3600;
        double omega = Math.toRadians(125.04452 - 1934.136261 * bigT);
        double sunMean = Math.toRadians(280.4665 + 36000.7698 * bigT);
        double moonMean = Math.toRadians(218.3165 + 481267.8813 * bigT);
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(2 * sunMean)
                - 0.23 * Math.sin(2 * moonMean) + 0.21 * Math.sin(2 * omega);
        double anomaly = Math.toRadians(357.52911 + 35999.05029 * bigT);
        double distance = 1.000140 - 0.016708 * Math.cos(anomaly) - 0.000139 * Math.cos(2 * anomaly);
        lon += (nutation - 20.4898 / distance) / 3600;
        return ((lon % 360) + 360) % 360;
    }

    private static double series(double[][] terms, double t) {
        double sum = 0;
        for (double[] term : terms) {
            sum += term[0] * Math.cos(term[1] + term[2] * t);
        }
        return sum;
    }

    /** TT - UT in seconds (polynomial fits of the observed values; extrapolated after 2050). */
    static double deltaT(double y) {
        double t;
        if (y < 1920) {
            t = y - 1900;
            return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t;
        }
        if (y < 1941) {
            t = y - 1920;
            return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
        }
        if (y < 1961) {
            t = y - 1950;
            return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        }
        if (y < 1986) {
            t = y - 1975;
            return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        }
        if (y < 2005) {
            t = y - 2000;
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t
                    + 0.000651814 * t * t * t * t + 0.00002373599 * t * t * t * t * t;
        }
        if (y < 2050) {
            t = y - 2000;
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        }
        t = (y - 1820) / 100;
        return -20 + 32 * t * t - 0.5628 * (2150 - y);
    }
}
