package locsdk.core.engine;

/**
 * The network type of a connection, in the engine's numbering (101 to 199 and 62 are mobile, see
 * LocationUtils.isMobileNetworkType).
 */
public class ConnectionState {
    private final int networkType;

    public ConnectionState(int networkType) {
        this.networkType = networkType;
    }

    public int getNetworkType() {
        return networkType;
    }
}
