package com.bumptech.glide

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.callback.Action
import app.dialog.click.DismissDialogClickListener
import binding.PremiumContentDialogBinding

/**
 * The unlock dialog (premium_content_dialog) in front of a locked screen: watch a rewarded ad, or
 * go premium. Not Glide: the package is the name the callers use.
 */
object c_2 {
    /** The unlock dialog while it is up; both buttons dismiss it (DismissDialogClickListener 1/2). */
    @JvmField
    var b: Dialog? = null

    @JvmStatic
    fun v(context: Context, activity: Activity, onWatch: Action, onPremium: Action) {
        if (activity.isFinishing || activity.isDestroyed) return
        b?.dismiss()
        val dialog = Dialog(context)
        b = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = PremiumContentDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.btnWatchAd.setOnClickListener(DismissDialogClickListener(activity, onWatch, 1))
        dialogBinding.btnPremium.setOnClickListener(DismissDialogClickListener(activity, onPremium, 2))
        dialog.show()
    }
}
