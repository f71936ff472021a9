/*
 * Serializes the native IndoorJni calls that take sensor samples, return state and stop, so that
 * no two of them overlap. They all use one shared static lock. feedSensors is also synchronized on
 * the class and drops input that isSupported rejects.
 */
package app.location.indoor.engine.fusion;

import android.os.Build;

import com.baidu.location.indoor.mapversion.IndoorJni;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PdrJniGuard {

    /**
     * This ReentrantLock is shared by all three native calls. It is public, so other code can take
     * it too.
     */
    public static Lock pdrLock = new ReentrantLock();

    public static boolean isSupported() {
        // API levels below 19 count as unsupported even when the native library is loaded.
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        return IndoorJni.loaded;
    }

    public static synchronized void feedSensors(int sensorType, float[] values, long timestamp) {
        PdrJniGuard.pdrLock.lock();
        try {
            // Only the first three axis values are forwarded to the native side
            if (!PdrJniGuard.isSupported() || values == null || values.length < 3) {
                return;
            }
            IndoorJni.phs(sensorType, values[0], values[1], values[2], timestamp);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        finally {
            PdrJniGuard.pdrLock.unlock();
        }
    }

    /**
     * Returns the native array as it comes back. If the call throws, the lock is released in
     * finally and the method falls through to return null.
     */
    public static float[] getPdrState() {
        pdrLock.lock();
        try {
            return IndoorJni.pgo();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            pdrLock.unlock();
        }
        return null;
    }

    /**
     * Unlike feedSensors, this method calls native code without checking isSupported.
     */
    public static void stopPdr() {
        pdrLock.lock();
        try {
            IndoorJni.stopPdr();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            pdrLock.unlock();
        }
    }

}
