// Stand-in for the Baidu location SDK's indoor map store, not served by the registry. Building
// maps come from the SDK's map download, which is absent, so no building map is ever known. The
// local geo frame (a.d) is real: set at the first position given, it converts latitude and
// longitude to metres north and east of that point and back.
package com.baidu.location.indoor.mapversion.b;

public class a {
    private static final a instance = new a();

    private d frame;

    public static a getInstance() {
        return instance;
    }

    /** The map of the named building: null, none is ever downloaded. */
    public d getBuildingMap(String building) {
        return null;
    }

    /** The height map of the named building: null, none is ever downloaded. */
    public double[][] getHeightMap(String building) {
        return null;
    }

    /** The current geo frame, or null before any position was given. */
    public synchronized d getGeoFrame() {
        return frame;
    }

    /** Takes a position; the first one becomes the origin of the geo frame. */
    public synchronized void setPosition(double lat, double lon) {
        if (frame == null) {
            frame = new d(lat, lon);
        }
    }

    /** Grid size of a floor map, in cells. */
    public static class b {
        public double width;
        public double height;
    }

    /** Extent of a floor map in its frame, in metres: origin x and y, and offsets. */
    public static class c {
        public double x0;
        public double y0;
        public double xOffset;
        public double yOffset;
    }

    /** A local frame around an origin, with the floor map it carries (none for a bare frame). */
    public static class d {
        private static final double METRES_PER_DEGREE = 111319.49;

        private final double lat0;
        private final double lon0;
        private final double lonScale;
        private final c extent = new c();
        private String coordType = "gcj02";
        public short[][] g;
        public final b f = new b();

        d(double lat0, double lon0) {
            this.lat0 = lat0;
            this.lon0 = lon0;
            this.lonScale = METRES_PER_DEGREE * Math.cos(Math.toRadians(lat0));
        }

        /** Sets the coordinate type the frame's latitudes and longitudes are in. */
        public void a(String coordType) {
            this.coordType = coordType;
        }

        public c a() {
            return extent;
        }

        /** Latitude to metres north of the origin. */
        public double a(double lat) {
            return (lat - lat0) * METRES_PER_DEGREE;
        }

        /** Longitude to metres east of the origin. */
        public double b(double lon) {
            return (lon - lon0) * lonScale;
        }

        /** Metres north of the origin to latitude. */
        public double c(double x) {
            return lat0 + x / METRES_PER_DEGREE;
        }

        /** Metres east of the origin to longitude. */
        public double d(double y) {
            return lon0 + y / lonScale;
        }
    }
}
