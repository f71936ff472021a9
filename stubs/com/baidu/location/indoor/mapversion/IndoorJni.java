// Stand-in for the Baidu location SDK's indoor engine bridge, not served by the registry. The
// native engine is absent: its loaded flag is false, and every engine call throws
// IllegalStateException (callers check the flag and catch failures).
package com.baidu.location.indoor.mapversion;

public class IndoorJni {
    /** Whether the native engine is loaded. */
    public static boolean loaded = false;

    private static IllegalStateException absent() {
        return new IllegalStateException("indoor engine not loaded");
    }

    public static void phs(int sensorType, float x, float y, float z, long timestamp) {
        throw absent();
    }

    public static float[] pgo() {
        throw absent();
    }

    public static void stopPdr() {
        throw absent();
    }

    public static void initPf() {
        throw absent();
    }

    public static void resetPf() {
        throw absent();
    }

    public static void setPfRdnt(String building, short[][] floorMap, double x0, double y0, int width, int height,
                                 double lat0, double lon0) {
        throw absent();
    }

    public static void setPfGeoMap(double[][] geoMap, String building, int width, int height) {
        throw absent();
    }

    public static double[] setPfDr(double lat, double lon, long timestamp) {
        throw absent();
    }

    public static double[] setPfGps(double x, double y, double alt, double hAcc, double vAcc, long timestamp) {
        throw absent();
    }

    public static double[] setPfWf(double x, double y, double accuracy, long timestamp) {
        throw absent();
    }

    public static void setPfGeomag(double strength) {
        throw absent();
    }
}
