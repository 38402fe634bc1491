package app.billing

import com.example.callerannouncer.ui.premium.PremiumActivity
import kotlinx.coroutines.CoroutineScope

suspend fun collectYearlyPrice(activity: PremiumActivity) {
    // collect on a StateFlow never returns, so cancel the calling coroutine to stop. The initial
    // "" is shown first.
    activity.purchaseHelper.yearlyPriceFlow.collect { updated ->
        activity.binding.yearPrice.text = updated
    }
}

/**
 * The coroutine block that PremiumActivity launches to collect the yearly price. The second
 * argument (the continuation of the compiled form) is unused.
 */
fun YearlyPriceCollector(activity: PremiumActivity, completion: Any?): suspend CoroutineScope.() -> Unit =
    { collectYearlyPrice(activity) }
