package app.billing

import app.feature.AppHelper
import com.example.callerannouncer.ui.premium.PremiumActivity

suspend fun collectBillingMessage(activity: PremiumActivity) {
    // StateFlow drops repeats of an equal value, so the same text twice toasts only once.
    activity.purchaseHelper.messageFlow.collect { text ->
        if (text.isNotEmpty()) {
            AppHelper.showToast(activity, text)
        }
    }
}
