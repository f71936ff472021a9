/*
 * Checks LocationUtils.buildLocationRequest, which puts request parameters, cell data, a Location
 * and extra text into one query string. The speed picks the value stored in the static
 * locationSource. TempDirHolder must create a tempdata directory under the storage path.
 */
package locsdk.core.engine.util;

import static org.junit.Assert.*;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import locsdk.core.engine.params.PhoneInfo;
import locsdk.core.engine.params.RequestParams;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void requestCarriesEveryBlockAndPicksTheSourceBySpeed() {
        PhoneInfo phone = new PhoneInfo();
        phone.cid = 7;
        Location location = new Location("gps");
        location.setLatitude(39.9);
        location.setSpeed(1f);
        String request = LocationUtils.buildLocationRequest(new RequestParams(), phone, location, "&x=1", 0);
        // With cid 7 the cell block ends in 7, and latitude 39.9 is written to six decimals after
        // a zero longitude.
        assertTrue(request, request.startsWith("&coor=gcj02&addr=noaddr&gps=0&spn=0&cl=0|0|0|7&ll=0.000000|39.900000"));
        assertTrue(request, request.matches(".*&netc=.*&per=.*&x=1.*&lim=100&sign=.*"));
        // Speeds of 1, 8 and 20 m/s give sources 1, 2 and 3.
        assertEquals(1, LocationUtils.locationSource);
        location.setSpeed(8f);
        LocationUtils.buildLocationRequest(new RequestParams(), phone, location, null, 0);
        assertEquals(2, LocationUtils.locationSource);
        location.setSpeed(20f);
        // With a 1950-character extra and 1 as the last argument, the cell id goes out as cl_s and
        // the per and sign blocks are left out.
        request = LocationUtils.buildLocationRequest(new RequestParams(), phone, location, "0".repeat(1950), 1);
        assertEquals(3, LocationUtils.locationSource);
        assertTrue(request.contains("&cl_s=7") && !request.contains("&per=") && !request.contains("&sign="));
    }

    @Test
    public void tempDirHolderNamesTheCreatedTempdataDirectory() {
        assertEquals(LocationUtils.getStoragePath() + "/baidu/tempdata", TempDirHolder.tempDirPath);
        assertTrue(new File(TempDirHolder.tempDirPath).isDirectory());
    }
}
