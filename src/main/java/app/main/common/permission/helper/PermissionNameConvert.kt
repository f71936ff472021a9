package app.main.common.permission.helper

/**
 * Turns permission strings into the readable names shown to the user, e.g. CAMERA and
 * WRITE_EXTERNAL_STORAGE become "相机、存储". Permissions of one group give one name; an unknown
 * permission shows its last name segment.
 */
object PermissionNameConvert {

    @JvmStatic
    fun getPermissionNames(permissions: List<String>): String {
        val names = LinkedHashSet<String>()
        for (permission in permissions) {
            names.add(getPermissionName(permission))
        }
        return names.joinToString("、")
    }

    private fun getPermissionName(permission: String): String {
        return when (permission.substringAfterLast('.')) {
            "CAMERA" -> "相机"
            "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "MANAGE_EXTERNAL_STORAGE" -> "存储"
            "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO", "READ_MEDIA_VISUAL_USER_SELECTED" -> "照片和视频"
            "READ_MEDIA_AUDIO" -> "音乐和音频"
            "RECORD_AUDIO" -> "麦克风"
            "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "ACCESS_BACKGROUND_LOCATION" -> "位置信息"
            "READ_PHONE_STATE", "CALL_PHONE", "READ_PHONE_NUMBERS" -> "电话"
            "READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS" -> "通讯录"
            "READ_CALENDAR", "WRITE_CALENDAR" -> "日历"
            "POST_NOTIFICATIONS", "ACCESS_NOTIFICATION_POLICY" -> "通知"
            "SYSTEM_ALERT_WINDOW" -> "悬浮窗"
            "WRITE_SETTINGS" -> "修改系统设置"
            "REQUEST_INSTALL_PACKAGES" -> "安装应用"
            "SCHEDULE_EXACT_ALARM" -> "闹钟和提醒"
            else -> permission.substringAfterLast('.')
        }
    }
}
