/*
 * Stand-in for the XXPermissions library, not served by the registry: the headless fragment that
 * runs one permission request on the platform's calls. Special permissions go through their
 * settings pages one by one, the rest through one runtime request; then the interceptor hears
 * what was granted and denied, and that the request is over.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.permissions.core.PermissionCallback;
import lib.permissions.core.PermissionRequestInterceptor;
import lib.permissions.core.PermissionUtils;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_SPECIAL = 0x2a4;
    private static final int REQUEST_RUNTIME = 0x2a5;

    private List<String> permissions;
    private PermissionRequestInterceptor interceptor;
    private PermissionCallback callback;
    private final List<String> askedSpecial = new ArrayList<>();
    private boolean askedRuntime;

    /** Starts a request for the permissions; results go to the interceptor with the callback. */
    public static void launch(Activity activity, List<String> permissions,
            PermissionRequestInterceptor interceptor, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null || interceptor == null) {
            // Recreated by the system without its request: nothing to report to.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        next();
    }

    private void next() {
        Activity activity = getActivity();
        List<String> denied = PermissionUtils.getDenied(activity, permissions);
        List<String> runtime = new ArrayList<>();
        for (String permission : denied) {
            if (!PermissionUtils.isSpecialPermission(permission)) {
                runtime.add(permission);
            } else if (!askedSpecial.contains(permission)) {
                askedSpecial.add(permission);
                startActivityForResult(PermissionUtils.getSettingIntent(activity,
                        Collections.singletonList(permission)), REQUEST_SPECIAL);
                return;
            }
        }
        if (!runtime.isEmpty() && !askedRuntime) {
            askedRuntime = true;
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            return;
        }
        finish(activity, denied);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SPECIAL) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            next();
        }
    }

    private void finish(Activity activity, List<String> denied) {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        boolean allGranted = denied.isEmpty();
        if (!granted.isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, granted, allGranted, callback);
        }
        if (!denied.isEmpty()) {
            // A special permission denied on its page, or a runtime one the system no longer asks
            // about (no rationale after the request), can only be granted in settings now.
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (PermissionUtils.isSpecialPermission(permission)
                        || !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            interceptor.deniedPermissions(activity, permissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, allGranted, callback);
    }
}
