/*
 * Passes a building's maps and successive position inputs to the native Pf routines in IndoorJni
 * and returns the native result arrays. Each native call runs under the shared pfLock. The map
 * load and locate methods are also synchronized on the class. locateByGps and locateByPosition
 * turn latitude and longitude into inputs with the geo frame's a and b methods, while locateByDr
 * passes them unchanged. Each locate method rewrites slots 1 and 2 with the frame's c and d
 * methods when slot 0 is 0. It returns twelve -1 slots when there is no geo frame and null when
 * isAvailable fails.
 */
package app.location.indoor.engine.fusion.particle;

import app.location.indoor.LocationPoint;

import android.os.Build;

import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.indoor.mapversion.b.a;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PfLocator {

    public static Lock pfLock = new ReentrantLock();

    public PfLocator() {
    }

    public static void init() {
        if (!PfLocator.isAvailable()) {
            return;
        }
        pfLock.lock();
        try {
            IndoorJni.initPf();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            pfLock.unlock();
        }
    }

    /**
     * Returns false when the library is unusable or when either the building map or the geo frame
     * is null. Otherwise it returns true, even if a native call throws, because the throwable is
     * only printed.
     */
    public static synchronized boolean loadFloorMap(String indoorCityName) {
        int[] mapSize;
        if (!PfLocator.isAvailable()) {
            return false;
        }
        a.d result = a.getInstance().getBuildingMap(indoorCityName);
        double[][] heightMap = a.getInstance().getHeightMap(indoorCityName);
        if (result == null) {
            return false;
        }
        // This is called before floorMap and the origin are read from result.
        result.a("gcj02");
        short[][] floorMap = result.g;
        double indoorX0 = result.a().x0;
        double indoorY0 = result.a().y0;
        a.d geo = a.getInstance().getGeoFrame();
        if (geo == null) {
            return false;
        }
        // lat0 and lon0 come from the negated offsets, passed through the geo frame's a and b
        // methods.
        double lat0 = geo.a(-result.a().xOffset);
        double lon0 = geo.b(-result.a().yOffset);
        pfLock.lock();
        try {
            // Width and height are truncated to int. The same array is built again before the
            // second native call.
            mapSize = new int[]{(int)result.f.width, (int)result.f.height};
            IndoorJni.setPfRdnt(indoorCityName, floorMap, indoorX0, indoorY0, mapSize[0], mapSize[1], lat0, lon0);
            mapSize = new int[]{(int)result.f.width, (int)result.f.height};
            IndoorJni.setPfGeoMap(heightMap, indoorCityName, mapSize[0], mapSize[1]);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            pfLock.unlock();
        }
        return true;
    }

    public static synchronized double[] locateByDr(String indoorCityName, double hdg, double lat, double lon) {
        if (!PfLocator.isAvailable()) {
            return null;
        }
        a.d geo = a.getInstance().getGeoFrame();
        // This default is returned when the geo frame is missing. It is also kept when the native
        // call throws.
        double[] ret = new double[]{-1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0};
        if (geo != null) {
            pfLock.lock();
            try {
                // Latitude and longitude go to native code as given, with no geo-frame conversion.
                ret = IndoorJni.setPfDr(lat, lon, System.currentTimeMillis());
            }
            catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            finally {
                pfLock.unlock();
            }
            // A leading 0 marks a valid result; convert its coordinates back
            if (ret[0] == 0.0) {
                double latOut = geo.c(ret[1]);
                double lonOut = geo.d(ret[2]);
                ret[1] = latOut;
                ret[2] = lonOut;
            }
        }
        return ret;
    }

    public static synchronized double[] locateByGps(double lat, double lon, double alt, double hAcc, double vAcc) {
        if (!PfLocator.isAvailable()) {
            return null;
        }
        // The fix is handed to the shared instance before the geo frame is fetched.
        a.getInstance().setPosition(lat, lon);
        a.d geo = a.getInstance().getGeoFrame();
        double[] ret = new double[]{-1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0};
        // As in the other locate calls, no geo frame yet gives the twelve -1 slots.
        if (geo == null) {
            return ret;
        }
        double gpsX = geo.a(lat);
        double gpsY = geo.b(lon);
        pfLock.lock();
        try {
            // The timestamp is taken when the call is made, not from the fix.
            ret = IndoorJni.setPfGps(gpsX, gpsY, alt, hAcc, vAcc, System.currentTimeMillis());
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            pfLock.unlock();
        }
        // For example, a result of {0, x, y, …} becomes {0, geo.c(x), geo.d(y), …}. A leading -1
        // leaves every slot as the native call returned it.
        if (ret[0] == 0.0) {
            double latOut = geo.c(ret[1]);
            double lonOut = geo.d(ret[2]);
            ret[1] = latOut;
            ret[2] = lonOut;
        }
        return ret;
    }

    public static synchronized double[] locateByPosition(LocationPoint point) {
        if (!PfLocator.isAvailable()) {
            return null;
        }
        a.d geo = a.getInstance().getGeoFrame();
        double[] ret = new double[]{-1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0};
        if (geo != null) {
            double pointX = geo.a(point.getLatitude());
            double pointY = geo.b(point.getLongitude());
            pfLock.lock();
            try {
                // Only the point's latitude and longitude are read. The third argument is always
                // 8.0.
                ret = IndoorJni.setPfWf(pointX, pointY, 8.0, System.currentTimeMillis());
            }
            catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            finally {
                pfLock.unlock();
            }
            if (ret[0] == 0.0) {
                double latOut = geo.c(ret[1]);
                double lonOut = geo.d(ret[2]);
                ret[1] = latOut;
                ret[2] = lonOut;
            }
        }
        return ret;
    }

    /**
     * Does nothing when the library is unusable. Otherwise the native reset runs under pfLock, and
     * any throwable is only printed.
     */
    public static void reset() {
        if (!PfLocator.isAvailable()) {
            return;
        }
        pfLock.lock();
        try {
            IndoorJni.resetPf();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            pfLock.unlock();
        }
    }

    public static boolean isAvailable() {
        // This check is stricter than PdrJniGuard.isSupported: API level 19 itself is excluded
        // here.
        return IndoorJni.loaded && Build.VERSION.SDK_INT > 19;
    }
}
