/*
 * Checks that PdrJniGuard reports no support and no state while the native engine is unloaded.
 * With the engine marked loaded, failing calls must throw nothing and leave pdrLock free.
 */
package app.location.indoor.engine.fusion;

import static org.junit.Assert.*;

import com.baidu.location.indoor.mapversion.IndoorJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class PdrJniGuardTest {

    @Test
    public void engineFailuresAreSwallowedAndTheLockReleased() {
        assertFalse(PdrJniGuard.isSupported());
        assertNull(PdrJniGuard.getPdrState());
        IndoorJni.loaded = true;
        try {
            PdrJniGuard.feedSensors(1, new float[]{0f, 0f, 9.8f}, 1L);
            PdrJniGuard.stopPdr();
            assertFalse(((ReentrantLock) PdrJniGuard.pdrLock).isLocked());
        } finally {
            // loaded is static, so it is reset here even when an assertion fails.
            IndoorJni.loaded = false;
        }
    }
}
