package locsdk.core.engine.util;

import android.content.Context;

import com.baidu.location.f;

/**
 * Writes the device's network and location settings as query parameters.
 */
public class NetworkInfoProvider {
    private static final NetworkInfoProvider instance = new NetworkInfoProvider();

    public static NetworkInfoProvider getNetworkInfo() {
        return instance;
    }

    /**
     * The connection type; when full, also the permissions and the location mode. Null with no
     * application context.
     */
    public String buildNetworkParams(boolean full) {
        Context context = f.getServiceContext();
        if (context == null) {
            return null;
        }
        String params = LocationUtils.getNetcParam(context);
        if (full) {
            params += LocationUtils.buildPermissionParams(context) + "&lmode=" + LocationUtils.getLMode(context);
        }
        return params;
    }
}
