// Stand-in for the Pangle ad SDK, not served by the registry: the mediation settings of an
// AdConfig. The app sets none, so it carries no members.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface MediationConfig {
}
