/*
 * One shared slot for the update manager, null until appUpdateHelper stores one.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateManager

/** The manager that asked for update info, kept to start the update flow (MainActionHandler 16). */
object AppUpdateHolder {
    var appUpdateManager: AppUpdateManager? = null
}
