/*
 * Stand-in for the XXPermissions library, not served by the registry: the hooks a permission
 * request goes through (com.hjq.permissions.PermissionFragment calls the last three).
 */
package lib.permissions.core;

import android.app.Activity;

import java.util.List;

public interface PermissionRequestInterceptor {

    void requestPermissions(Activity activity, List<String> allPermissions, PermissionCallback callback);

    void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                            boolean allGranted, PermissionCallback callback);

    void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                           boolean doNotAskAgain, PermissionCallback callback);

    void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean allGranted,
                                 PermissionCallback callback);
}
