/*
 * Checks that LocationFix and PlaceInfo survive a Parcel round trip field for field, a null
 * included. LocationOptions must build its combined string only when the needed parts are set.
 */
package location.sdk.common;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationCommonTest {

    @Test
    public void parcelsKeepTheFieldsAndOptionsJoinTheSetParts() {
        Parcel parcel = Parcel.obtain();
        new LocationFix("wifi", "B12", 8.5, "12:00", null).writeToParcel(parcel, 0);
        new PlaceInfo("长安街1号", "天安门", "u1").writeToParcel(parcel, 0);
        // Both objects share one parcel, so after rewinding to the start they must be read back in
        // the order they were written.
        parcel.setDataPosition(0);
        LocationFix fix = LocationFix.CREATOR.createFromParcel(parcel);
        PlaceInfo place = PlaceInfo.CREATOR.createFromParcel(parcel);
        assertEquals("wifi B12 8.5 12:00 null", fix.provider + " " + fix.label + " " + fix.accuracy + " " + fix.time + " " + fix.extra);
        assertEquals("天安门 长安街1号 u1", place.name + " " + place.address + " " + place.uid);
        assertEquals("idxv1k", new LocationOptions.Builder().setAppId("id").setPrefix("x").setSuffix("x")
                .setSdkVersion("v1").setTag("t").setKey("k").build().combined);
        assertNull(new LocationOptions.Builder().setTag("t").build().combined);
    }
}
