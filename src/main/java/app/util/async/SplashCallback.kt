package app.util.async

import android.text.TextUtils
import androidx.concurrent.futures.j_2
import app.feature.CallbackAdapter
import app.feature.PurchasesResultListener
import callbacks.LoadDataCallback
import com.example.callerannouncer.ui.splash.SplashActivity
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import m1.l_2
import m1.q_2
import m1.s_2
import tasks.TaskResultSupplier
import java.util.concurrent.CancellationException

/**
 * Index 0 removes a pending runnable from the main handler. Index 1 handles the subscription check
 * result. Any other index completes a future from a task outcome.
 */
class SplashCallback(
    private val index: Int,
    private val target: Any?,
    private val extra: Any?
) : LoadDataCallback {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val handler = target as MainHandlerHolder
                val runnable = extra as Runnable
                handler.handler.removeCallbacks(runnable)
            }
            1 -> {
                // The value must be a non-null Boolean here, or the cast throws.
                val subscribed = value as Boolean
                val onResult = extra as LoadDataCallback
                if (subscribed) {
                    val activity = target as SplashActivity
                    val purchaseHelper = activity.purchaseHelper

                    // Query results pass through listener, then adapter 2, then adapter 3, before
                    // reaching onResult.
                    val subscriptionCallback = CallbackAdapter(3, onResult)
                    val responseCallback = CallbackAdapter(2, subscriptionCallback)

                    val billingClient = purchaseHelper.billingClient
                    val listener = PurchasesResultListener(responseCallback)

                    // Queries the "subs" purchases; failures are logged and reported to the listener
                    if (!billingClient.a()) {
                        val logger = billingClient.f
                        val billingResult = s_2.j
                        (logger as E1.b_2).S(q_2.a(2, 9, billingResult))
                        listener.a(billingResult, zzai.zzk())
                    } else if (TextUtils.isEmpty("subs")) {
                        zzb.zzk("BillingClient", "Please provide a valid product type.")
                        val logger = billingClient.f
                        val billingResult = s_2.e
                        (logger as E1.b_2).S(q_2.a(50, 9, billingResult))
                        listener.a(billingResult, zzai.zzk())
                    } else if (billingClient.f(
                            l_2(billingClient, "subs", listener, 1),
                            30000L,
                            f3.b_2(13, billingClient, listener),
                            billingClient.b()
                        ) == null
                    ) {
                        // A null return from the query call also counts as a failure, reported
                        // with billingClient.d().
                        val billingResult = billingClient.d()
                        val logger = billingClient.f
                        (logger as E1.b_2).S(q_2.a(25, 9, billingResult))
                        listener.a(billingResult, zzai.zzk())
                    }

                } else {
                    // When not subscribed, false is reported straight away and billing is never
                    // queried.
                    onResult.invoke(false)
                }
            }
            else -> {
                val throwable = value as Throwable?
                val completer = target as j_2
                val result = extra as TaskResultSupplier
                // A null throwable means success, CancellationException cancels the future, and
                // anything else fails it. Every path sets d first. a, b and c are cleared only
                // when the future accepts the outcome.
                when {
                    throwable == null -> {
                        val completed = result.getCompletedResult()
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.c.set(completed)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }

                    throwable is CancellationException -> {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.c.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }

                    else -> {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.c.setException(throwable)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                }
            }
        }
    }
}
