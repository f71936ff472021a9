package app.main.common.permission.helper

import app.permission.request.PermissionFragment
import android.app.Activity

object PermissionRequestHelper {

    /**
     * onDenied has an empty default body, so implementers only have to supply onGranted.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied() {}
    }

    @JvmStatic
    fun request(
        activity: Activity,
        permissionObjective: String,
        callback: PermissionCallback?,
        vararg permissions: String
    ) {
        val fragment: PermissionFragment = PermissionFragment.getInstance(activity)
        fragment.requestPermissions(permissions)
        fragment.setModel(
            PermissionModel(
                PermissionNameConvert.getPermissionNames(permissions.toMutableList()), permissionObjective
            )
        )
        // The listener reports allGranted as onGranted or onDenied. A null callback means the
        // result is ignored.
        fragment.setResultListener { _, allGranted ->
            if (allGranted) {
                callback?.onGranted()
            } else {
                callback?.onDenied()
            }
        }
    }
}
