/*
 * Holds one latitude and longitude pair in degrees that cannot change after construction.
 */
package app.location.indoor;

/**
 * A position in degrees.
 */
public class LocationPoint {
    private final double latitude;
    private final double longitude;

    /**
     * Both values are stored as given, latitude first.
     */
    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
