/*
 * Runs a runtime-permission request for an activity through one headless fragment that is shared
 * per activity. getInstance finds or adds the fragment, and requestPermissions stores a copy of
 * the names and posts startRequest to the main looper. startRequest prompts only for the names not
 * yet granted, and onRequestPermissionsResult or the no-prompt path both end in deliverResult. The
 * model and listener are plain fields read when the posted step runs, so they must be set on the
 * main thread before control returns to the looper.
 */
package app.permission.request;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quexin.pickmedialib.R;

import java.util.ArrayList;
import java.util.List;

import app.main.common.permission.helper.PermissionModel;

/**
 * Headless fragment that asks the platform for runtime permissions on behalf of its activity.
 * While the system prompt is up, a popup at the top explains the request (the model's permission
 * names and objective); the listener gets the granted permissions and whether all were granted.
 */
public class PermissionFragment extends Fragment {

    public interface ResultListener {
        void onResult(List<String> grantedPermissions, boolean allGranted);
    }

    /**
     * Tag under which getInstance looks the fragment up, so each activity reuses one instance
     * instead of adding another.
     */
    private static final String TAG = "app.permission.request.PermissionFragment";
    /**
     * Request code of this fragment's own prompt; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE = 0x2a1;

    /**
     * Bound to the main looper, so the posted startRequest runs on the UI thread after the current
     * call has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] permissions = new String[0];
    private PermissionModel model;
    private ResultListener resultListener;
    private PopupWindow popup;

    /**
     * The activity's fragment, added (and attached at once) on first use.
     */
    public static PermissionFragment getInstance(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof PermissionFragment) {
            return (PermissionFragment) found;
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Runs the add now, so a second getInstance call in the same turn finds this fragment by
        // tag rather than adding a duplicate.
        manager.executePendingTransactions();
        return fragment;
    }

    /**
     * Starts the request on the next main-loop turn, so the model and listener set right after
     * this call are in place when the result comes.
     */
    public void requestPermissions(String[] permissions) {
        // The copy keeps later changes to the caller's array out of the names that deliverResult
        // checks.
        this.permissions = permissions.clone();
        handler.post(this::startRequest);
    }

    public void setModel(PermissionModel model) {
        this.model = model;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    private void startRequest() {
        Activity activity = getActivity();
        // With no live activity the request is dropped and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Nothing to ask, so the result is delivered at once with no popup or prompt. An empty
        // array reports allGranted as true, since 0 equals 0.
        if (denied.isEmpty()) {
            deliverResult();
            return;
        }
        showPopup(activity);
        // The two-argument call is the platform Fragment's prompt, not this class's one-argument
        // method, and it asks only for the denied names.
        requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        dismissPopup();
        // The result is rechecked against the full stored list rather than grantResults. If CAMERA
        // was already held and only STORAGE was asked and refused, the listener gets [CAMERA] and
        // false.
        deliverResult();
    }

    private void deliverResult() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        if (resultListener != null) {
            // allGranted compares counts with the stored array, so a name listed twice must be
            // granted to count twice.
            resultListener.onResult(granted, granted.size() == permissions.length);
        }
    }

    private void showPopup(Activity activity) {
        // Without a model no explanation is shown, but the system prompt still appears.
        if (model == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The popup is inflated once and reused, and only its two texts are refreshed on later
        // requests.
        if (popup == null) {
            View content = LayoutInflater.from(activity).inflate(R.layout.permission_popup, decorView, false);
            popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) popup.getContentView().findViewById(R.id.permission_title)).setText(model.getPermissionNames());
        ((TextView) popup.getContentView().findViewById(R.id.permission_content)).setText(model.getObjective());
        popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissPopup();
        // Drops a startRequest still queued, so it cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
