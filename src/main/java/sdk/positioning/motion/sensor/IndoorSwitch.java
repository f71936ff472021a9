package sdk.positioning.motion.sensor;

import com.baidu.location.indoor.mapversion.IndoorJni;

/**
 * Whether indoor positioning is on: it is exactly when the indoor engine is loaded.
 */
public class IndoorSwitch {
    private static final IndoorSwitch instance = new IndoorSwitch();

    public static IndoorSwitch getInstance() {
        return instance;
    }

    public boolean isOpen() {
        return IndoorJni.loaded;
    }
}
