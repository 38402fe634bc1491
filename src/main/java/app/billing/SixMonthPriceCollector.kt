package app.billing

import com.example.callerannouncer.ui.premium.PremiumActivity

suspend fun collectSixMonthPrice(activity: PremiumActivity) {
    // collect on a StateFlow never returns, so cancel the calling coroutine to stop. The initial
    // "" is shown first.
    activity.purchaseHelper.sixMonthPriceFlow.collect { updated ->
        activity.sixMonthsPrice.text = updated
    }
}
