package app.billing

import com.example.callerannouncer.ui.premium.PremiumActivity
import kotlinx.coroutines.CoroutineScope

suspend fun collectSixMonthPrice(activity: PremiumActivity) {
    // collect on a StateFlow never returns, so cancel the calling coroutine to stop. The initial
    // "" is shown first.
    activity.purchaseHelper.sixMonthPriceFlow.collect { updated ->
        activity.binding.sixMonthPrice.text = updated
    }
}

/**
 * The coroutine block that PremiumActivity launches to collect the six-month price. The second
 * argument (the continuation of the compiled form) is unused.
 */
fun SixMonthPriceCollector(activity: PremiumActivity, completion: Any?): suspend CoroutineScope.() -> Unit =
    { collectSixMonthPrice(activity) }
