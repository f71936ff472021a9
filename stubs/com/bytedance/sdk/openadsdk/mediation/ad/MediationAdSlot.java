// Stand-in for the Pangle ad SDK, not served by the registry: the mediation part of an AdSlot.
// The app sets none, so it carries no members.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdSlot {
}
