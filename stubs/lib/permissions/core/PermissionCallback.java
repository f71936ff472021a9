/*
 * Stand-in for the XXPermissions library, not served by the registry: the result callback of a
 * permission request.
 */
package lib.permissions.core;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
