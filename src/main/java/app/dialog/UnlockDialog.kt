/*
 * Builds and shows the unlock dialog, wiring its two buttons to the watch and premium actions
 * through DismissDialogClickListener with kinds 1 and 2. Only one dialog is tracked: a new show
 * dismisses the previous one before replacing it.
 */
package app.dialog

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
 * go premium.
 */
object UnlockDialog {
    /** The unlock dialog while it is up; both buttons dismiss it (DismissDialogClickListener 1/2). */
    var dialog: Dialog? = null

    fun show(context: Context, activity: Activity, onWatch: Action, onPremium: Action) {
        // Returns without showing anything when the activity is finishing or destroyed, so neither
        // action can run from this call.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog?.dismiss()
        val dialog = Dialog(context)
        // Recorded before show, so the field names the visible dialog for as long as it is up.
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = PremiumContentDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // A transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.btnWatchAd.setOnClickListener(DismissDialogClickListener(activity, onWatch, 1))
        dialogBinding.btnPremium.setOnClickListener(DismissDialogClickListener(activity, onPremium, 2))
        dialog.show()
    }
}
