/*
 * Checks PfLocator with and without the native engine. Unloaded, locateByGps gives null. With
 * IndoorJni.loaded forced on, failing calls give twelve -1 values, loadFloorMap gives false and
 * reset leaves pfLock free.
 */
package app.location.indoor.engine.fusion.particle;

import static org.junit.Assert.*;

import com.baidu.location.indoor.mapversion.IndoorJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import app.location.indoor.LocationPoint;

@RunWith(RobolectricTestRunner.class)
public class PfLocatorTest {

    @Test
    public void noEngineGivesNoResultAndAFailingOneGivesMinusOnes() {
        assertNull(PfLocator.locateByGps(39.9, 116.4, 0, 5, 5));
        IndoorJni.loaded = true;
        try {
            double[] none = new double[12];
            Arrays.fill(none, -1.0);
            assertArrayEquals(none, PfLocator.locateByGps(39.9, 116.4, 0, 5, 5), 0);
            assertArrayEquals(none, PfLocator.locateByPosition(new LocationPoint(39.9, 116.4)), 0);
            assertFalse(PfLocator.loadFloorMap("b1"));
            PfLocator.reset();
            assertFalse(((ReentrantLock) PfLocator.pfLock).isLocked());
        } finally {
            // The flag is static, and resetting it in finally leaves the engine unloaded for other
            // tests.
            IndoorJni.loaded = false;
        }
    }
}
