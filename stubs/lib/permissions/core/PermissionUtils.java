/*
 * Stand-in for the XXPermissions library, not served by the registry: permission checks on the
 * platform's calls, and the settings page for permissions a runtime request cannot grant.
 */
package lib.permissions.core;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    /** Permissions granted on a settings page rather than by a runtime request. */
    private static final List<String> SPECIAL = Arrays.asList(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            "android.permission.SCHEDULE_EXACT_ALARM");

    private PermissionUtils() {
    }

    public static boolean isSpecialPermission(String permission) {
        return SPECIAL.contains(permission);
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
            case "android.permission.SCHEDULE_EXACT_ALARM":
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** The permissions of the list not granted now, in list order. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * The settings page for the first special permission of the list still denied, else the
     * app's details page (where runtime permissions are switched on).
     */
    public static Intent getSettingIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent = null;
        for (String permission : permissions) {
            if (!isSpecialPermission(permission) || isGranted(context, permission)) {
                continue;
            }
            switch (permission) {
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
                    }
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    }
                    break;
                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    break;
                default: // SCHEDULE_EXACT_ALARM
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri);
                    }
                    break;
            }
            if (intent != null) {
                break;
            }
        }
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        return intent;
    }

    /**
     * Opens the settings page for the permissions; on return the callback hears whether they are
     * all granted now.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               PermissionPageCallback callback) {
        PageFragment fragment = new PageFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** Headless fragment that opens the settings page and reports back when it is closed. */
    public static final class PageFragment extends Fragment {
        private static final int REQUEST_CODE = 0x2a3;
        List<String> permissions;
        PermissionPageCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(getSettingIntent(getActivity(), permissions), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (getDenied(activity, permissions).isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
