/*
 * Checks the converters that turn ad SDK config objects into SparseArray maps with integer keys.
 * Chosen settings must land under their keys, and a null config gives an empty map or null. Slot
 * keys must form one unbroken range, and controller values must be read when fetched.
 */
package com.bytedance.sdk.openadsdk.params;

import static org.junit.Assert.*;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTCustomController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static Object read(SparseArray<?> values, int key) {
        Object value = values.get(key);
        // Some entries hold a getter rather than a value, and calling get() asks the source at
        // read time.
        return value instanceof ValueSet.ValueGetter ? ((ValueSet.ValueGetter<?>) value).get() : value;
    }

    @Test
    public void adConfigKeysHoldItsSettings() {
        SparseArray<Object> values = AdConfigConverter.buildParams(new TTAdConfig.Builder().appId("5001").debug(true).build());
        assertEquals("5001 true 0", values.get(261001) + " " + values.get(261008) + " " + read(values, 261014));
        assertEquals(0, AdConfigConverter.buildParams(null).size());
    }

    @Test
    public void adSlotKeysRunWithoutAGap() {
        SparseArray<Object> values = AdSlotConverter.buildParams(new AdSlot.Builder().setCodeId("c1").build());
        // Every key from 260001 to 260026 must be present, 26 keys in all.
        for (int key = 260001; key <= 260026; key++) {
            assertTrue("key " + key, values.indexOfKey(key) >= 0);
        }
        assertEquals(1, values.get(260012));
    }

    @Test
    public void controllerIsAskedWhenReadAndItsLocationRoundTrips() {
        double[] latitude = {39.9};
        SparseArray<Object> values = CustomControllerConverter.buildParams(new TTCustomController() {
            public LocationProvider getTTLocation() {
                return new LocationProviderWrapper(ValueSetBuilder.create().putDouble(262001, latitude[0]).build());
            }
        });
        // Reading 31.2 after the latitude changed shows that the location comes from the
        // controller on each read, not from the time of building.
        latitude[0] = 31.2;
        assertEquals(31.2, (double) ((SparseArray<?>) read(values, 262102)).get(262001), 0);
        assertEquals(true, read(values, 262101));
        assertNull(CustomControllerConverter.buildParams(null));
        assertEquals(0, new LocationProviderWrapper(null).getLongitude(), 0);
    }
}
