/*
 * Intercepts permission requests to wrap explanatory UI around the system prompts.
 * requestPermissions splits the requested permissions into special and normal ones and takes one
 * of three paths: a top popup shown shortly after the request starts, a confirm dialog before
 * special permissions, or a direct launch. The isRequesting flag and the cached PopupWindow are
 * shared by the request path, the delayed runnable and finishPermissionRequest, which clears the
 * flag and hides the popup. After a denial with do-not-ask-again, a settings dialog repeats until
 * the permissions are granted or the user cancels. The companion request runs a separate flow
 * through another fragment class.
 */
package app.main.common.permission.helper

import lib.permissions.core.PermissionCallback
import lib.permissions.core.PermissionPageCallback
import lib.permissions.core.PermissionRequestInterceptor
import lib.permissions.core.PermissionUtils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.hjq.permissions.PermissionFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.R

import java.util.ArrayList

/**
 * Holds one mutable title, replaced by the names of the permissions involved on each request or
 * permanent denial, while mContent stays fixed and is the body text of every popup and dialog.
 */
class PermissionRequestHelper(mTitle: String, private val mContent: String) : PermissionRequestInterceptor {
    /**
     * Bound to the main looper so the delayed popup runnable runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var title: String
    /**
     * Set true at the start of requestPermissions and false in finishPermissionRequest; the
     * delayed runnable checks it so the popup only appears while a request is still running.
     */
    private var isRequesting = false
    /**
     * Created lazily by the first showPopup and reused afterwards.
     */
    private var permissionPopup: PopupWindow? = null

    init {
        title = mTitle
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        allGranted: Boolean,
        callback: PermissionCallback?
    ) {
        // Clearing the flag before dismissing also stops a still-pending delayed runnable from
        // showing the popup later.
        isRequesting = false
        dismissPopup()
    }

    private fun dismissPopup() {
        // Returns early if the popup was never created or is already hidden, so repeated calls are
        // harmless.
        if (permissionPopup == null || !permissionPopup!!.isShowing) {
            return
        }
        permissionPopup!!.dismiss()
    }

    private fun showPopup(activity: Activity, decorView: ViewGroup) {
        // The window itself is configured only once: full width, wrapped height, dialog animation,
        // and closed by outside touches.
        if (permissionPopup == null) {
            val popupView = LayoutInflater.from(activity)
                .inflate(R.layout.permission_popup, decorView, false)
            permissionPopup = PopupWindow(activity)
            permissionPopup!!.contentView = popupView
            permissionPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            permissionPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            permissionPopup!!.animationStyle = android.R.style.Animation_Dialog
            permissionPopup!!.isTouchable = true
            permissionPopup!!.isOutsideTouchable = true
            permissionPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Texts are refreshed on every show because title changes per request.
        val tvTitle = permissionPopup!!.contentView.findViewById<TextView>(R.id.permission_title)
        tvTitle.text = title
        val tvContent = permissionPopup!!.contentView.findViewById<TextView>(R.id.permission_content)
        tvContent.text = mContent
        // 在 decorView 顶部显示
        permissionPopup!!.showAtLocation(decorView, Gravity.TOP, 0, 0)
    }

    override fun requestPermissions(
        activity: Activity,
        allPermissions: List<String>,
        callback: PermissionCallback?,
    ) {
        isRequesting = true
        // Only still-denied permissions are named in the title and passed to the popup path or the
        // direct launch; the special/normal split below uses the full list.
        val denied = PermissionUtils.getDenied(activity, allPermissions)
        val orientation = activity.resources.configuration.orientation
        title = PermissionNameConvert.getPermissionNames(denied.toMutableList())
        // The popup shows only in portrait, and only if no special permission is still ungranted;
        // MANAGE_EXTERNAL_STORAGE below Android R does not count. Without it, normal permissions
        // are requested directly.
        var showPopup = orientation == Configuration.ORIENTATION_PORTRAIT
        // Special permissions, plus MANAGE_EXTERNAL_STORAGE below Android R, go to
        // needShowRequests; everything else goes to normalPermissions.
        val needShowRequests = ArrayList<String>()
        val normalPermissions = ArrayList<String>()


        for (permission in allPermissions) {
            if (PermissionUtils.isSpecialPermission(permission) || manageExternalStorageLowerVersion(permission)) {
                needShowRequests.add(permission)
            } else {
                normalPermissions.add(permission)
            }
            if (PermissionUtils.isSpecialPermission(permission) && !PermissionUtils.isGranted(activity, permission) &&
                !manageExternalStorageLowerVersion(permission)
            ) {
                showPopup = false
            }
        }
        // A portrait request with no ungranted special permission takes the popup path; one
        // ungranted special permission switches to the confirm dialog; landscape with only normal
        // permissions falls through to the direct launch.
        if (showPopup) {
            requestWithPopup(activity, ArrayList(denied), callback, isRequesting)
        } else if (needShowRequests.isNotEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(mContent)
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                    // Cancel reports every special permission in the list as denied without
                    // do-not-ask-again, including ones already granted.
                    callback?.onDenied(needShowRequests, false)
                }
                .addAction("授权") { dialog, _ ->
                    dialog.dismiss()
                    // Special permissions are requested first through this interceptor; normal
                    // ones wait for the result below.
                    PermissionFragment.launch(
                        activity,
                        needShowRequests,
                        this,
                        object : PermissionCallback {
                            override fun onGranted(
                                permissions: List<String?>?,
                                allGranted: Boolean,
                            ) {
                                // Normal permissions are requested, with the popup, only when
                                // every special one was granted, and this second step skips the
                                // portrait check; otherwise the result goes straight to the caller
                                // and normal permissions are never asked for.
                                if (allGranted && normalPermissions.isNotEmpty()) {
                                    requestWithPopup(activity, normalPermissions, callback)
                                } else {
                                    if (callback != null) {
                                        callback.onGranted(permissions, allGranted)
                                    }
                                }
                            }

                            override fun onDenied(
                                permissions: List<String?>?,
                                doNotAskAgain: Boolean,
                            ) {
                                callback?.onDenied(permissions, doNotAskAgain)
                            }
                        }
                    )
                }
            builder.show()
        } else {
            // Reached only when the popup is ruled out and no special permission was requested, so
            // the denied ones are requested with no extra UI.
            PermissionFragment.launch(activity, ArrayList(denied), this, callback)
        }
    }

    private fun requestWithPopup(
        activity: Activity, permissions: ArrayList<String>,
        callback: PermissionCallback?,
        isRequesting: Boolean = true,
    ) {
        // The request is launched first and the popup is posted 300 ms later, so it appears while
        // the request is under way.
        PermissionFragment.launch(activity, permissions, this, callback)
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Reads the field, not the parameter (always true): a request already finished
                // within the 300 ms shows no popup, which nothing would dismiss.
                if (!this@PermissionRequestHelper.isRequesting) {
                    return
                }
                // 显示提示的Popup弹窗。 即只在权限申请界面显示弹窗
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val decorView =
                    (activity.window.decorView) as ViewGroup
                showPopup(activity, decorView)
            }
        }, 300)
    }

    override fun deniedPermissions(
        activity: Activity, allPermissions: List<String>,
        deniedPermissions: List<String>, doNotAskAgain: Boolean, callback: PermissionCallback?,
    ) {
        // The caller hears about the denial first; a later grant through the settings dialog
        // arrives afterwards as a separate onGranted.
        callback?.onDenied(deniedPermissions, doNotAskAgain)
        if (doNotAskAgain) {
            // The settings dialog is titled with only the denied permissions.
            title =
                PermissionNameConvert.getPermissionNames(deniedPermissions.toMutableList())
            showManualGrantDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            // A denial that may still be asked again just shows a short toast.
            Toast.makeText(activity, "未授予权限，会导致功能无法使用", Toast.LENGTH_SHORT).show()
        }
    }

    override fun grantedPermissions(
        activity: Activity, allPermissions: List<String>,
        grantedPermissions: List<String>, allGranted: Boolean, callback: PermissionCallback?,
    ) {
        // Results are only forwarded; a null callback drops them.
        if (callback == null) {
            return
        }
        callback.onGranted(grantedPermissions, allGranted)
    }

    /**
     * 展示手动跳转到权限页的弹窗
     */
    private fun showManualGrantDialog(
        activity: Activity?,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        callback: PermissionCallback?,
    ) {
        // Also guards the repeat call made after returning from the settings page, when the
        // activity may be closing.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val builder = QMUIDialog.MessageDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(title)
            .setMessage("获取失败或被禁止，请手动授予权限。\n\n" + mContent)
            .addAction("取消") { dialog, _ ->
                dismissPopup()
                // Cancel hides any popup left showing; the caller already received onDenied, so
                // nothing more is reported.
                dialog.dismiss()
            }
            .addAction("前往授权") { dialog, _ ->
                dialog.dismiss()
                // Opens the settings page for the denied permissions only, yet a grant there
                // reports allPermissions as all granted.
                PermissionUtils.startPermissionActivity(activity, deniedPermissions, object : PermissionPageCallback {
                    override fun onGranted() {
                        dismissPopup()
                        callback?.onGranted(allPermissions, true)
                    }

                    override fun onDenied() {
                        val denied =
                            PermissionUtils.getDenied(activity, allPermissions)
                        showManualGrantDialog(activity, allPermissions, denied, callback)
                    }
                })
            }
        builder.show()
    }

    private fun manageExternalStorageLowerVersion(permission: String): Boolean {
        // True only below API 30 and only for that exact permission string; for example API 29
        // gives true, API 30 gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            permission
        )
    }

    companion object {

        /**
         * onDenied has an empty default body, so implementers only have to supply onGranted.
         * (Named Callback, not PermissionCallback, so it does not hide the interceptor's
         * lib.permissions.core.PermissionCallback inside this class.)
         */
        interface Callback {
            fun onGranted()
            fun onDenied() {}
        }

        @JvmStatic
        fun request(
            activity: Activity,
            permissionObjective: String,
            callback: Callback?,
            vararg permissions: String
        ) {
            // This path does not use the interceptor methods above; it goes through a different
            // fragment class and reports only the overall outcome.
            val fragment: app.permission.request.PermissionFragment = app.permission.request.PermissionFragment.getInstance(activity)
            fragment.requestPermissions(permissions)
            // The model carries the readable permission names together with the caller's objective
            // text.
            fragment.setModel(
                PermissionModel(
                    PermissionNameConvert.getPermissionNames(permissions.toMutableList()), permissionObjective
                )
            )
            // Any result short of all granted, partial grants included, maps to onDenied.
            fragment.setResultListener { _, allGranted ->
                if (allGranted) {
                    callback?.onGranted()
                } else {
                    callback?.onDenied()
                }
            }
        }
    }
}
