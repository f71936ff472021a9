/*
 * Keeps the latest location fix, its request parameters, timestamp and provider name in static
 * fields shared across the process. Each setter changes one field on its own, so callers that need
 * the four to match must set all of them. The fields are public and can also be assigned directly.
 */
package sdk.location.internal.state;

import android.location.Location;

import sdk.location.internal.request.RequestParams;

public class LocationState {
    public static Location location;
    public static RequestParams sample;
    /**
     * Stays 0 until a timestamp is set.
     */
    public static long timestamp;
    public static String provider;

    public static void setLocation(Location location) {
        LocationState.location = location;
    }

    public static void setTimestamp(long timestamp) {
        LocationState.timestamp = timestamp;
    }

    public static void setProvider(String provider) {
        LocationState.provider = provider;
    }

    public static void setSample(RequestParams sample) {
        LocationState.sample = sample;
    }

    public static String getProvider() {
        return provider;
    }

    public static Location getLocation() {
        return location;
    }

    public static RequestParams getSample() {
        return sample;
    }

    public static long getTimestamp() {
        return timestamp;
    }
}
