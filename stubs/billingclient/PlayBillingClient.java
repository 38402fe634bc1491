// Stand-in for Play Billing (internal): the library's BillingClient implementation, with the
// public calls the app makes and the fields and steps that its inlined billing code
// (PurchaseHelper, BillingResponseHandler, PremiumClickListener) reads. It answers unpaid: no
// billing service ever connects, so it is never ready, supports nothing, schedules no request and
// lists no products and no purchases.
package billingclient;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import billingcore.BillingEventLogger;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import transport.TransportEventBuilder;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class PlayBillingClient extends BillingClient {

    /** Where purchase results go: connectionUrl holds the purchases listener (the app's name). */
    public static final class ServiceInfo {
        public final PurchasesUpdatedListener connectionUrl;

        ServiceInfo(PurchasesUpdatedListener listener) {
            this.connectionUrl = listener;
        }
    }

    public final Context appContext;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BillingEventLogger logger = new BillingEventLogger();
    public final TransportEventBuilder sink = new TransportEventBuilder();
    public final ServiceInfo serviceInfo;
    public final String libraryVersion = "stand-in";

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. Nothing here reaches 2. */
    public int connectionState = 0;
    public ServiceConnection serviceConnection;

    // What the billing service would say it supports; with no service, nothing.
    public final boolean acknowledgeSupported = false;
    public final boolean supportsSubscriptions = false;
    public final boolean supportsExtraParams = false;
    public final boolean supportsMultiItem = false;
    public final boolean supportsProductDetails = false;
    public final boolean supportsPackageLaunch = false;
    public final boolean offerIdTokenSupported = false;
    public final boolean pendingPurchasesEnabled = false;
    public final boolean alternativeBilling = false;

    public PlayBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.appContext = context.getApplicationContext();
        this.context = this.appContext;
        this.serviceInfo = new ServiceInfo(listener);
    }

    @Override
    public boolean isReady() {
        return connectionState == 2;
    }

    /** Lists no products: OK with an empty list when ready, else SERVICE_DISCONNECTED. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(
                isReady() ? BillingResponses.ok : BillingResponses.serviceDisconnected,
                new ArrayList<>());
    }

    /** Lists no purchases: OK with an empty list when ready, else SERVICE_DISCONNECTED. */
    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(
                isReady() ? BillingResponses.ok : BillingResponses.serviceDisconnected,
                new ArrayList<>());
    }

    /**
     * Would run a request against the billing service. There is none, so nothing is scheduled and
     * the answer is null; the caller then reports currentResult().
     */
    public Future<?> submitTask(Object task, long timeoutMillis, Object onTimeout, Handler handler) {
        return null;
    }

    public Handler callbackHandler() {
        return handler;
    }

    /** Why no request could be scheduled. */
    public BillingResult currentResult() {
        return BillingResponses.serviceDisconnected;
    }

    /** Reports a purchase-flow result, with no purchases, to the purchases listener. */
    public void notifyResult(BillingResult result) {
        serviceInfo.connectionUrl.onPurchasesUpdated(result, null);
    }
}
