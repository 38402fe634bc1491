package app.billing

import com.example.callerannouncer.ui.premium.PremiumActivity
import kotlinx.coroutines.CoroutineScope

suspend fun collectPlusPrice(activity: PremiumActivity) {
    // collect on a StateFlow never returns, so cancel the calling coroutine to stop. The initial
    // "" is shown first.
    activity.purchaseHelper.plusMonthlyPriceFlow.collect { updated ->
        activity.binding.monthlyPrice.text = updated
    }
}

/**
 * The coroutine block that PremiumActivity launches to collect the monthly price. The second
 * argument (the continuation of the compiled form) is unused.
 */
fun PlusPriceCollector(activity: PremiumActivity, completion: Any?): suspend CoroutineScope.() -> Unit =
    { collectPlusPrice(activity) }
