// Stand-in for the Pangle ad SDK, not served by the registry: the mediation privacy settings of
// a TTCustomController. The app sets none, so it carries no members.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface MediationPrivacyConfig {
}
