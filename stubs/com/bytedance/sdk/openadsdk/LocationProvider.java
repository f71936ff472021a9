// Stand-in for the Pangle ad SDK, not served by the registry: a source of the device position
// the app may hand to the SDK.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
