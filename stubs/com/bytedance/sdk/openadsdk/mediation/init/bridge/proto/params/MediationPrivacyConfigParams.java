// Stand-in for the Pangle ad SDK, not served by the registry: packs a MediationPrivacyConfig into
// a keyed value set. The config has no settings, so the set has no entries.
package com.bytedance.sdk.openadsdk.mediation.init.bridge.proto.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

public class MediationPrivacyConfigParams {
    public static SparseArray<Object> buildParams(MediationPrivacyConfig config) {
        return ValueSetBuilder.create().build().sparseArray();
    }
}
