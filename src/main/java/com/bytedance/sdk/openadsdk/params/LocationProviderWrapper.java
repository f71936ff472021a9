/*
 * Converts between a LocationProvider and a keyed value set in both directions. buildParams writes
 * latitude and longitude under 262001 and 262002, and the wrapper's getters read those same ids
 * back from a ValueSet.
 */
package com.bytedance.sdk.openadsdk.params;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

/**
 * A {@link LocationProvider} backed by a value set, and the reverse conversion.
 */
public class LocationProviderWrapper implements LocationProvider {
    private ValueSet values;

    public LocationProviderWrapper(ValueSet values) {
        // A null set is replaced by ValueSetBuilder.EMPTY, so the getters never dereference null.
        this.values = values == null? ValueSetBuilder.EMPTY: values;
    }

    public static SparseArray<Object> buildParams(LocationProvider locationProvider) {
        if (locationProvider == null) {
            // No provider gives null, which CustomControllerConverter passes on as its location
            // entry.
            return null;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putDouble(262001, locationProvider.getLatitude());
        builder.putDouble(262002, locationProvider.getLongitude());
        return builder.build().sparseArray();
    }

    @Override
    public double getLatitude() {

        return values.doubleValue(262001);
    }

    @Override
    public double getLongitude() {

        return values.doubleValue(262002);
    }
}
