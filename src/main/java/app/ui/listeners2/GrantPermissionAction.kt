package app.ui.listeners2

/**
 * The name CallAnnouncerActivity gives to the permission dialog's grant action: StartupTask kind 0,
 * which requests the pending permissions with code 218.
 */
typealias GrantPermissionAction = StartupTask
