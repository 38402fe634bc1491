/*
 * Holds the billing state for the premium screen and starts the Play Billing connection. Price,
 * message and product-found values are StateFlows: BillingResponseHandler writes them, and the
 * collector functions read the price and message flows into the screen's views and toasts.
 * startConnection builds the PlayBillingClient with the handler as purchase listener and reports
 * setup through a SetupListener. It must run before anything reads billingClient, as
 * onPurchasesUpdated does, because billingClient is lateinit and throws if read earlier.
 */
package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import billingclient.BillingEvents
import billingclient.BillingResponses
import billingclient.BillingServiceConnection
import billingclient.PlayBillingClient
import billingclient.ProductInfo
import billingcore.BillingEventLogger
import callbacks.SetupListener
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * As a data class, equality and hashCode depend only on context. The flows and the client are not
 * compared.
 */
data class PurchaseHelper(val context: Context)
{
    // StateFlow for prices
    val plusMonthlyPrice = MutableStateFlow("")
    /**
     * The collector functions observe the read-only views, while writers use the mutable flows.
     */
    val plusMonthlyPriceFlow = plusMonthlyPrice.asStateFlow()

    val sixMonthPrice = MutableStateFlow("")
    val sixMonthPriceFlow = sixMonthPrice.asStateFlow()

    val yearlyPrice = MutableStateFlow("")
    val yearlyPriceFlow = yearlyPrice.asStateFlow()

    // message state flow
    val messageState = MutableStateFlow("")
    val messageFlow = messageState.asStateFlow()

    /**
     * This is created with this during construction. The handler only stores the reference, so
     * reading it later sees the fully built helper.
     */
    val purchaseListener = BillingResponseHandler(this)

    lateinit var billingClient: PlayBillingClient

    /**
     * Set by the product details handler, and null until a response lists the matching product ID.
     */
    var plusMonthlyProduct: ProductInfo? = null
    var sixMonthProduct: ProductInfo? = null
    var yearlyProduct: ProductInfo? = null

    /**
     * Starts false and is set on every product details response. It is true only for a successful,
     * non-empty one.
     */
    val productsFound = MutableStateFlow(false)
    /**
     * The status text that BillingResponseHandler and SetupListener write is the message state
     * above, so messageFlow shows it.
     */
    val statusMessage = messageState

    /**
     * Where ResultHandler saves an acknowledged subscription.
     */
    val subscriptionStore = SubscriptionStore(context)


    /**
     * Each call builds a new client and replaces billingClient. onConnected is passed to the
     * SetupListener, which receives every immediate outcome below. A successful bind instead
     * leaves the result to the BillingServiceConnection that holds that listener.
     */
    fun startConnection(onConnected: ((Boolean) -> Any?)?) {

        if (context == null)
            throw IllegalArgumentException("Please provide a valid Context.")

        if (purchaseListener == null)
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")

        billingClient = PlayBillingClient(
            context,
            purchaseListener
                           )

        val listener = SetupListener(24, this, onConnected)

        if (billingClient.isReady()) {

            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")

            (billingClient.logger as BillingEventLogger).logSuccess(BillingEvents.success(6))

            listener.onSetupFinished(BillingResponses.ok)

        } else {

            // A client that is not ready gets alreadyConnecting in state 1 and serviceDisconnected
            // in state 3, without binding. Every other state tries to bind.
            when (billingClient.connectionState) {

                1 -> {

                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")

                    (billingClient.logger as BillingEventLogger).logFailure(
                        BillingEvents.failure(37, 6, BillingResponses.alreadyConnecting))

                    listener.onSetupFinished(BillingResponses.alreadyConnecting)
                }

                3 -> {

                    zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")

                    (billingClient.logger as BillingEventLogger).logFailure(
                        BillingEvents.failure(38, 6, BillingResponses.serviceDisconnected))

                    listener.onSetupFinished(BillingResponses.serviceDisconnected)
                }

                else -> {

                    // The state is set to 1 before binding. Each failure path below resets it to
                    // 0, while a successful bind leaves it at 1.
                    billingClient.connectionState = 1

                    zzb.zzj("BillingClient", "Starting in-app billing setup.")

                    billingClient.serviceConnection = BillingServiceConnection(billingClient, listener)

                    val intent =
                        Intent("com.android.vending.billing.InAppBillingService.BIND")
                            .setPackage("com.android.vending")

                    // The bind intent is resolved against installed services. No match, for
                    // example on a device without the Play Store, ends with billingUnavailable.
                    val resolveInfos = billingClient.appContext.packageManager.queryIntentServices(intent, 0)

                    when {

                        resolveInfos == null || resolveInfos.isEmpty() -> {

                            billingClient.connectionState = 0

                            zzb.zzj("BillingClient", "Billing service unavailable on device.")

                            (billingClient.logger as BillingEventLogger).logFailure(
                                BillingEvents.failure(41, 6, BillingResponses.billingUnavailable))

                            listener.onSetupFinished(BillingResponses.billingUnavailable)
                        }

                        else -> {

                            // Only the first resolved service is checked. It must belong to
                            // com.android.vending and have a class name, or setup fails with
                            // billingUnavailable.
                            val si = resolveInfos[0].serviceInfo

                            if (si != null) {

                                val pkg = si.packageName

                                val cls = si.name

                                if ("com.android.vending" == pkg && cls != null) {

                                    val cn = ComponentName(pkg, cls)

                                    // A copy of the intent is pinned to the resolved component,
                                    // and the library version is sent with it as an extra.
                                    val serviceIntent = Intent(intent)

                                    serviceIntent.component = cn

                                    serviceIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion)

                                    // bindService returning false means the binding was refused.
                                    // The state returns to 0 and the listener gets
                                    // billingUnavailable at once.
                                    if (billingClient.appContext.bindService(serviceIntent, billingClient.serviceConnection, 1)) {

                                        zzb.zzj("BillingClient", "Service was bonded successfully.")

                                    } else {

                                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")

                                        billingClient.connectionState = 0

                                        zzb.zzj("BillingClient", "Billing service unavailable on device.")

                                        (billingClient.logger as BillingEventLogger).logFailure(
                                            BillingEvents.failure(39, 6, BillingResponses.billingUnavailable))

                                        listener.onSetupFinished(BillingResponses.billingUnavailable)
                                    }

                                } else {

                                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")

                                    billingClient.connectionState = 0

                                    zzb.zzj("BillingClient", "Billing service unavailable on device.")

                                    (billingClient.logger as BillingEventLogger).logFailure(
                                        BillingEvents.failure(40, 6, BillingResponses.billingUnavailable))

                                    listener.onSetupFinished(BillingResponses.billingUnavailable)
                                }
                            } else {

                                billingClient.connectionState = 0

                                zzb.zzj("BillingClient", "Billing service unavailable on device.")

                                (billingClient.logger as BillingEventLogger).logFailure(
                                    BillingEvents.failure(1, 6, BillingResponses.billingUnavailable))

                                listener.onSetupFinished(BillingResponses.billingUnavailable)
                            }
                        }
                    }
                }
            }
        }
    }

}
