package locsdk.core.engine.params;

import android.location.Location;

import java.util.Locale;

import locsdk.core.engine.util.LocationUtils;

/**
 * Writes a location fix as query parameters.
 */
public class ParamBuilder {
    private static final Config config = new Config();

    /** The request-wide settings. */
    public static class Config {
        /** The most results a request asks for. */
        public String getLimitParam() {
            return "&lim=" + LocationUtils.maxListSize;
        }
    }

    public static Config getConfig() {
        return config;
    }

    /** Short form: "&ll=longitude|latitude". */
    public static String getLocParam(Location loc) {
        if (loc == null) {
            return null;
        }
        return String.format(Locale.US, "&ll=%.6f|%.6f", loc.getLongitude(), loc.getLatitude());
    }

    /** Short form plus speed (m/s), bearing (degrees), accuracy (m) and time (s). */
    public static String formatLocationParams(Location loc) {
        if (loc == null) {
            return null;
        }
        return getLocParam(loc) + String.format(Locale.US, "&s=%.1f&d=%.1f&ll_r=%.1f&ll_t=%d",
                loc.getSpeed(), loc.getBearing(), loc.getAccuracy(), loc.getTime() / 1000);
    }
}
