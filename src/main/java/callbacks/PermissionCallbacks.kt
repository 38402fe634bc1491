/*
 * Aliases only: constructing either name builds the listeners2 class with the same arguments, so
 * the kind numbers behave exactly as those classes define them.
 */
package callbacks

/**
 * The names AnnouncerSwitchListener gives to the actions its permission dialogs run on OK.
 * ActivityPermissionCallback(activity, 1|3) is StartupTask 1/3: opens the notification access
 * settings for the SMS or WhatsApp screen. SwitchPermissionCallback(0, binding, activity) is
 * NotificationPermissionRequest 0: turns the call switch off and requests POST_NOTIFICATIONS.
 */
typealias ActivityPermissionCallback = app.ui.listeners2.StartupTask
typealias SwitchPermissionCallback = app.ui.listeners2.NotificationPermissionRequest
