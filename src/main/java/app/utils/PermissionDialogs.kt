package app.utils

import android.app.Activity
import android.content.Context
import dialog.DialogHelper

/** The flash screen's name for the call-permission alert of dialog.DialogHelper. */
fun iosPermissionDialog(context: Context, activity: Activity, title: String, message: String, onAllow: () -> Any?) =
    DialogHelper.showDialog(context, activity, title, message, onAllow)
