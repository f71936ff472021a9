package locsdk.core.engine.params;

import java.nio.charset.StandardCharsets;

import locsdk.core.engine.util.LocationUtils;

/**
 * Writes a request's options as query parameters, and signs them.
 */
public class NetworkState {
    private static final NetworkState instance = new NetworkState();

    public static NetworkState getInstance() {
        return instance;
    }

    /** For example "&coor=gcj02&addr=noaddr&gps=0&spn=0"; null for no request. */
    public String buildRequestParams(RequestParams params) {
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("&coor=").append(params.coorType);
        sb.append("&addr=").append(params.addrType);
        if (params.prodName != null) {
            sb.append("&prod=").append(params.prodName);
        }
        sb.append("&gps=").append(params.openGps ? 1 : 0);
        sb.append("&spn=").append(params.scanSpan);
        return sb.toString();
    }

    /** "&sign=" and the MD5 hex of the request's parameters; null for no request. */
    public String buildSignature(RequestParams params) {
        String query = buildRequestParams(params);
        if (query == null) {
            return null;
        }
        return "&sign=" + LocationUtils.md5Hex(query.getBytes(StandardCharsets.UTF_8), false);
    }
}
