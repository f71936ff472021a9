package sdk.location.internal.state;

import android.location.Location;

import sdk.location.internal.request.RequestParams;

/**
 * Process-wide holder. Each setter overwrites one static slot, so the last caller wins. Getters
 * return null or 0 until something is set.
 */
public class LocationState {
    public static Location location;
    public static RequestParams sample;
    public static long timestamp;
    public static String provider;

    public static void setLocation(Location paramLocation) {
        location = paramLocation;
    }

    public static void setTimestamp(long paramLong) {
        timestamp = paramLong;
    }

    public static void setProvider(String paramString) {
        provider = paramString;
    }

    public static void setSample(RequestParams paramSample) {
        sample = paramSample;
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
