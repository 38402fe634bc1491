package app.billing

import com.example.callerannouncer.ui.premium.PremiumActivity

suspend fun collectYearlyPrice(activity: PremiumActivity) {
    // collect on a StateFlow never returns, so cancel the calling coroutine to stop. The initial
    // "" is shown first.
    activity.purchaseHelper.yearlyPriceFlow.collect { updated ->
        activity.yearlyPrice.text = updated
    }
}
