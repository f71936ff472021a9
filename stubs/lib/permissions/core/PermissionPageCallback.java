/*
 * Stand-in for the XXPermissions library, not served by the registry: told, on return from the
 * settings page, whether the permissions are now granted.
 */
package lib.permissions.core;

public interface PermissionPageCallback {

    void onGranted();

    void onDenied();
}
