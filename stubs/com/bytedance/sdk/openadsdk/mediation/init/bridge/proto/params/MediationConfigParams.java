// Stand-in for the Pangle ad SDK, not served by the registry: packs a MediationConfig into a
// keyed value set. The config has no settings, so the set has no entries.
package com.bytedance.sdk.openadsdk.mediation.init.bridge.proto.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

public class MediationConfigParams {
    public static SparseArray<Object> buildParams(MediationConfig config) {
        return ValueSetBuilder.create().build().sparseArray();
    }
}
