/*
 * Robolectric tests of the premium screen, always opened from the main screen's remove-ads button
 * with the intent that button starts. list() drives billing directly: it builds ProductDetails
 * from JSON through reflection and hands them to the screen's product-details listener, which
 * fills in prices and lets those plans be selected. Selection is read from background resource
 * ids, text colours and divider colours. Navigation is read from the queue of started intents,
 * which next() takes one at a time. Static state (premium flag, cached main ad, dialog holder,
 * ad-load failure switch) is reset before every test, and the failure switch again after it.
 */
package com.example.callerannouncer

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.NativeAds
import app.dialog.DialogHolder
import app.feature.AppHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The premium screen against the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun reset() {
        AppHelper.premiumUnlocked = false; NativeAds.mainNative = null; DialogHolder.dialog = null
        MobileAds.failLoads = false
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * One test sets failLoads true; this restores it even when that test fails partway.
     */
    @After fun restore() { MobileAds.failLoads = false }

    /**
     * Every wait here advances the main looper by two seconds and runs what falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun next() = shadowOf(app).nextStartedActivity

    /** Opens the premium screen the way the app does: main screen, remove-ads entry, its intent. */
    private fun premium(): PremiumActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears what main's setup queued, so next() returns the intent the button starts.
        shadowOf(app).clearNextStartedActivities()
        main.binding.removeAdsButton.performClick()
        val intent = next()
        assertEquals(PremiumActivity::class.java.name, intent.component!!.className)
        // Built from that same intent, so extras that main added reach the screen; the idle lets
        // billing's first answer arrive.
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Main is what was started, it opens, and the premium screen is closing. */
    private fun reachedMain(p: PremiumActivity) {
        val intent = next()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Creating main from the intent checks that it opens without throwing.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertTrue(p.isFinishing)
    }

    /** Billing lists these plans (4.99 USD each) to the screen's own product-details handler. */
    private fun list(p: PremiumActivity, vararg ids: String) {
        val plans = ids.map {
            // One subscription offer per plan; priceAmountMicros 4990000 is 4.99, shown as USD
            // 4.99.
            ReflectionHelpers.callConstructor(ProductDetails::class.java, ClassParameter.from(String::class.java,
                """{"productId":"$it","type":"subs","subscriptionOfferDetails":[{"offerIdToken":"t-$it",
                "pricingPhases":[{"priceAmountMicros":4990000,"priceCurrencyCode":"USD"}]}]}"""))
        }
        // Response code 0 is BillingResponseCode.OK; the plans reach the listener without any
        // billing query.
        p.purchaseHelper.purchaseListener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), plans)
        idle()
    }

    /**
     * The drawable resource id the background came from, compared with R.drawable ids.
     */
    private fun bg(v: View) = shadowOf(v.background).createdFromResId
    private fun color(id: Int) = app.getColor(id)
    /**
     * The cast fails the test if a divider's background is not a plain colour.
     */
    private fun dividerColor(v: View) = (v.background as ColorDrawable).color

    @Test fun premiumOpensFromMainWithThreePlansAndEmptyPrices() {
        val b = premium().binding
        assertEquals(listOf("Monthly", "6 Months", "Yearly"), listOf(b.month, b.sixMonth, b.year).map { it.text.toString() })
        // Each label's grandparent is the row that takes the tap.
        assertEquals(listOf(b.thirdOption, b.fourthOption, b.fifthOption), listOf(b.month, b.sixMonth, b.year).map { it.parent.parent })
        assertEquals(listOf("", "", ""), listOf(b.monthlyPrice, b.sixMonthPrice, b.yearPrice).map { it.text.toString() })
        assertNull(DialogHolder.dialog) // the loading dialog goes once billing has answered
    }

    // PremiumClickListener 2/3/4: the tapped row gets btn_select, textUnselectedColor and a white
    // divider; the others btn_non_select, background and light_black.
    @Test fun tappingEachPlanRowSelectsIt() {
        val p = premium(); val b = p.binding
        // All three plans are listed, so every row has a price and every tap is accepted.
        list(p, "newmonthly", "sixmonthadsfree", "yearlyadsfree")
        assertEquals(listOf("USD 4.99", "USD 4.99", "USD 4.99"), listOf(b.monthlyPrice, b.sixMonthPrice, b.yearPrice).map { it.text.toString() })
        val rows = listOf(b.thirdOption, b.fourthOption, b.fifthOption)
        val texts = listOf(listOf(b.month, b.monthlyPrice, b.perMonth), listOf(b.sixMonth, b.sixMonthPrice, b.perSixMonths),
            listOf(b.year, b.yearPrice, b.perYear))
        val dividers = listOf(b.dividerTop, b.dividerBottom, b.dividerEnd)
        // Pairs are row index and expected productId; the order six-month, monthly, yearly checks
        // each row both selected and deselected.
        for ((tapped, id) in listOf(1 to "sixmonthadsfree", 0 to "newmonthly", 2 to "yearlyadsfree")) {
            rows[tapped].performClick()
            assertEquals(id, p.productId)
            // All rows are checked after every tap, so exactly one looks selected at a time.
            for (i in 0..2) {
                val on = i == tapped
                assertEquals(if (on) R.drawable.btn_select else R.drawable.btn_non_select, bg(rows[i]))
                texts[i].forEach { t: TextView ->
                    assertEquals(color(if (on) R.color.textUnselectedColor else R.color.background), t.currentTextColor) }
                assertEquals(color(if (on) R.color.white else R.color.light_black), dividerColor(dividers[i]))
            }
        }
    }

    // Without a listed monthly price the monthly tap changes nothing (PremiumClickListener 2's guard).
    @Test fun monthlyRowWithoutPriceStaysUnselected() {
        val p = premium()
        p.binding.thirdOption.performClick()
        // productId keeps its opening value, the yearly plan.
        assertEquals("yearlyadsfree", p.productId)
        assertEquals(R.drawable.btn_non_select, bg(p.binding.thirdOption))
    }

    // The stand-in finds no billing service: the user is told so, Buy starts nothing and premium
    // stays locked.
    @Test fun buyEndsUnpaidAndTheBillingStatusReachesTheUser() {
        val p = premium()
        // Shown while premium() set the screen up.
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast())
        // sixthOption is the Buy row.
        p.binding.sixthOption.performClick(); idle()
        assertNull(next())
        assertFalse(AppHelper.premiumUnlocked)
        assertFalse(p.isFinishing)
    }

    // Buy asks billing for the selected plan only: with just the monthly plan listed, the default
    // yearly selection gets no answer; once monthly is selected, billing's error answer is shown.
    @Test fun buyAsksForTheSelectedPlanAndShowsTheErrorAnswer() {
        val p = premium()
        list(p, "newmonthly")
        assertEquals("Products Retrieved Successfully", ShadowToast.getTextOfLatestToast())
        p.binding.sixthOption.performClick(); idle()
        // The unchanged toast text is how the test sees that Buy on the yearly plan got no answer.
        assertEquals("Products Retrieved Successfully", ShadowToast.getTextOfLatestToast())
        p.binding.thirdOption.performClick()
        p.binding.sixthOption.performClick(); idle()
        assertEquals("Purchase Error", ShadowToast.getTextOfLatestToast())
        assertNull(next())
        assertFalse(AppHelper.premiumUnlocked)
    }

    // With the main ad cached, both continue options and the back press go straight to main.
    @Test fun continueOptionsAndBackReachMain() {
        for (go in listOf<(PremiumActivity) -> Unit>({ it.binding.firstOption.performClick() },
            { it.binding.secondOption.performClick() }, { it.onBackPressedDispatcher.onBackPressed() })) {
            NativeAds.mainNative = NativeAd()
            val p = premium()
            go(p)
            // No loading dialog, because the ad is already cached.
            assertNull(DialogHolder.dialog)
            reachedMain(p)
        }
    }

    // Without a cached main ad, continue shows the loading dialog, waits for the ad (kept in
    // mainNative) and then opens main; a failed load still opens main and leaves the slot empty.
    @Test fun continueWithoutCachedAdLoadsItFirstAndAFailedLoadStillReachesMain() {
        // Pairs of continue option (0 first, 1 second) and whether the ad load fails.
        for ((option, fail) in listOf(0 to false, 1 to false, 0 to true)) {
            // @Before runs once per test, so each pass resets the static state itself.
            reset(); MobileAds.failLoads = fail
            val p = premium()
            (if (option == 0) p.binding.firstOption else p.binding.secondOption).performClick()
            // !! fails the test unless the click put a dialog in the holder.
            val dialog = DialogHolder.dialog!!
            assertTrue(dialog.isShowing)
            // Main is not started while the ad is loading.
            assertNull(next())
            idle()
            assertFalse(dialog.isShowing)
            assertNull(DialogHolder.dialog)
            // The slot is empty exactly when the load was made to fail.
            assertEquals(fail, NativeAds.mainNative == null)
            reachedMain(p)
        }
    }
}
