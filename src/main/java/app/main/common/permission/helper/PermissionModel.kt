package app.main.common.permission.helper

/**
 * What a permission request tells the user while the system prompt is up: the readable names of
 * the permissions asked for, and what the app needs them for.
 */
class PermissionModel(val permissionNames: String, val objective: String)
