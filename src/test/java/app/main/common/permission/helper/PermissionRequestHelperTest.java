/*
 * Drives PermissionRequestHelper for the camera permission under Robolectric. The system prompt is
 * answered by feeding its result intent back to the activity. answer also checks the popup titled
 * "相机" that explains the prompt. The tests show no popup in landscape or for a request done within
 * 300 ms, a grant reported through request's simple callback, and a final denial reported as such
 * and followed by a dialog.
 */
package app.main.common.permission.helper;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quexin.pickmedialib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.permissions.core.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestHelperTest {
    /**
     * JUnit makes a new test object per test, so each test starts with a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The callbacks write here so that a test can check what was reported after the looper has
     * run.
     */
    private String result;

    /** Checks the popup over the system prompt, then answers the prompt as the user would. */
    private void answer(boolean grant) {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("相机", ((TextView) popup.getContentView().findViewById(R.id.permission_title)).getText().toString());
        respond(grant);
        assertFalse(popup.isShowing());
    }

    /** Answers the system prompt. */
    private void respond(boolean grant) {
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        }
        // Builds the reply the permission prompt would send, with parallel arrays of names and
        // result codes.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The prompt was started for a result, so the reply goes back against that intent, and
        // idling the main looper lets the helper's callbacks run.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    private PermissionCallback recordGrant() {
        return new PermissionCallback() {
            public void onGranted(List<String> permissions, boolean allGranted) {
                result = permissions + " " + allGranted;
            }

            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
            }
        };
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheRequestGoesOutWithoutThePopup() {
        new PermissionRequestHelper("", "用于拍照").requestPermissions(activity, List.of(CAMERA), recordGrant());
        // The portrait tests find the popup after this same 300 ms, so its absence here comes from
        // the landscape qualifier.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
        respond(true);
        assertEquals("[android.permission.CAMERA] true", result);
    }

    @Test
    public void aRequestOverWithin300MsShowsNoPopup() {
        // With the permission already granted, the request finishes before the 300 ms pass.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        new PermissionRequestHelper("", "用于拍照").requestPermissions(activity, List.of(CAMERA), recordGrant());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void requestExplainsThePromptAndReportsTheGrant() {
        PermissionRequestHelper.request(activity, "拍照", new PermissionRequestHelper.Companion.Callback() {
            public void onGranted() {
                result = "granted";
            }

            public void onDenied() {
            }
        }, CAMERA);
        // The looper is run so that the request and its popup are in place before the prompt is
        // answered.
        ShadowLooper.idleMainLooper();
        answer(true);
        assertEquals("granted", result);
    }

    @Test
    public void interceptorShowsThePopupThenTheManualDialogOnFinalDenial() {
        new PermissionRequestHelper("", "用于拍照").requestPermissions(activity, List.of(CAMERA), new PermissionCallback() {
            public void onGranted(List<String> permissions, boolean allGranted) {
            }

            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                result = permissions + " " + doNotAskAgain;
            }
        });
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        answer(false);
        // This denial is reported as final, and a dialog for granting the permission by hand is
        // then shown.
        assertEquals("[android.permission.CAMERA] true", result);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
