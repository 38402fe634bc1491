package app.billing

import app.feature.AppHelper
import com.example.callerannouncer.ui.premium.PremiumActivity
import kotlinx.coroutines.CoroutineScope

suspend fun collectBillingMessage(activity: PremiumActivity) {
    // StateFlow drops repeats of an equal value, so the same text twice toasts only once.
    activity.purchaseHelper.messageFlow.collect { text ->
        if (text.isNotEmpty()) {
            AppHelper.showToast(activity, text)
        }
    }
}

/**
 * The coroutine block that PremiumActivity launches to collect the billing messages. The second
 * argument (the continuation of the compiled form) is unused.
 */
fun BillingMessageCollector(activity: PremiumActivity, completion: Any?): suspend CoroutineScope.() -> Unit =
    { collectBillingMessage(activity) }
