// Stand-in for the Pangle ad SDK, not served by the registry: holds the mediation slot that an
// AdSlot converter packs.
package com.bytedance.sdk.openadsdk.mediation.adapter.slot;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class MediationAdSlotWrapper {
    private final MediationAdSlot slot;

    public MediationAdSlotWrapper(MediationAdSlot slot) {
        this.slot = slot;
    }

    public MediationAdSlot getMediationAdSlot() {
        return slot;
    }
}
