package app.ads

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.billing.PurchaseHelper
import app.feature.AppUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.callerannouncer.ui.splash.SplashActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import consent.ConsentForm
import consent.ConsentFormLoadListener
import logging.DropReason
import persistence.DatabaseTransaction
import persistence.EventMetadata
import persistence.EventStore
import persistence.StoredEvent
import priority.TransportPriority
import scheduling.TransportContextHolder
import synchronization.Transformer
import transport.TransportEvent
import java.lang.reflect.Type
import java.util.Date

// kind selects which of the bundled callbacks an instance serves
class ResultHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : ConsentFormLoadListener, Continuation<Any?, Any?>, OnCompleteListener<Any?>, Transformer,
    DatabaseTransaction {
    override fun then(task: Task<Any?>): Any? = when (kind) {
        1 -> ConfigFetchHandler.c(
            target as ConfigFetchHandler,
            extra as Date,
            task,
        )
        2 -> ConfigFetchHandler.d(
            target as ConfigFetchHandler,
            extra as Map<*, *>,
            task,
        )
        else -> ConfigRealtimeHttpClient.a(
            target as ConfigRealtimeHttpClient,
            extra as Task<*>,
            task,
        )
    }

    fun onPurchaseUpdated(billingResult: BillingResult) {
        val purchase = target as Purchase
        val purchaseHelper = extra as PurchaseHelper
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("premium", "You are Premium User")
            Log.e("premium", "SKU : " + purchase.products.get(0))
            if (purchase.products.get(0) != null) {
                val sku = purchase.products.get(0)
                if (sku != null) {
                    val store = purchaseHelper.subscriptionStore
                    when (sku) {
                        "newmonthly" -> {
                            store.saveSubscription("newmonthly")
                            Log.e("premium", "You are Premium User")
                            Log.e("premium", "SKU : " + purchase.products.get(0))
                        }
                        "yearlyadsfree" -> store.saveSubscription("yearlyadsfree")
                        "sixmonthadsfree" -> store.saveSubscription("sixmonthadsfree")
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val splashActivity = target as SplashActivity
        @Suppress("UNCHECKED_CAST")
        val loadData = extra as (Boolean) -> Unit
        val loaded: Boolean
        if (task.isSuccessful) {
            AppUtil.onBoarding1Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding1Native")
            AppUtil.onBoarding2Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding2Native")
            AppUtil.onBoarding3Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding3Native")
            AppUtil.onBoarding4Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding4Native")
            AppUtil.mainNative = splashActivity.remoteConfig!!
                .getBoolean("mainNative")
            AppUtil.callAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("callAnnouncerNative")
            AppUtil.smsAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("smsAnnouncerNative")
            AppUtil.socialAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("socialAnnouncerNative")
            AppUtil.flashAlertNative = splashActivity.remoteConfig!!
                .getBoolean("flashAlertNative")
            AppUtil.onBoarding1NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding1NativeAdID")
            AppUtil.onBoarding2NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding2NativeAdID")
            AppUtil.onBoarding3NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding3NativeAdID")
            AppUtil.onBoarding4NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding4NativeAdID")
            AppUtil.mainNativeAdID = splashActivity.remoteConfig!!
                .getString("mainNativeAdID")
            AppUtil.callAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("callAnnouncerNativeAdID")
            AppUtil.smsAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("smsAnnouncerNativeAdID")
            AppUtil.socialAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("socialAnnouncerNativeAdID")
            AppUtil.flashAlertNativeAdID = splashActivity.remoteConfig!!
                .getString("flashAlertNativeAdID")
            AppUtil.callAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("callAnnouncerBanner")
            AppUtil.smsAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("smsAnnouncerBanner")
            AppUtil.socialAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("socialAnnouncerBanner")
            AppUtil.flashAlertBanner = splashActivity.remoteConfig!!
                .getBoolean("flashAlertBanner")
            AppUtil.callAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("callAnnouncerBannerAdID")
            AppUtil.smsAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("smsAnnouncerBannerAdID")
            AppUtil.socialAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("socialAnnouncerBannerAdID")
            AppUtil.flashAlertBannerAdID = splashActivity.remoteConfig!!
                .getString("flashAlertBannerAdID")
            splashActivity.remoteConfig!!
                .getBoolean("mainIntertitail")
            AppUtil.mainIntertitailAdID = splashActivity.remoteConfig!!
                .getString("mainIntertitailAdID")
            AppUtil.intertitialCounter = splashActivity.remoteConfig!!
                .getLong("intertitialCounter")
            AppUtil.intertitialCounterInitial = splashActivity.remoteConfig!!
                .getLong("intertitialCounter")
            AppUtil.splashAppOpen = splashActivity.remoteConfig!!
                .getBoolean("splashAppOpen")
            AppUtil.splashAppOpenAdID = splashActivity.remoteConfig!!
                .getString("splashAppOpenAdID")
            AppUtil.showPremiumScreen = splashActivity.remoteConfig!!
                .getBoolean("showPremiumScreen")
            AppUtil.rewardedAdID = splashActivity.remoteConfig!!
                .getString("rewardedAdID")
            AppUtil.showSlider = splashActivity.remoteConfig!!
                .getBoolean("showSlider")
            AppUtil.sliderValue = splashActivity.remoteConfig!!
                .getString("sliderValue")

            if (AppUtil.sliderValue.isNotEmpty()) {

                val gson = Gson()
                val type: Type = object : TypeToken<ArrayList<Int?>>() {}.type
                try {
                    AppUtil.sliderList = gson.fromJson(AppUtil.sliderValue, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }

            Log.e("data", AppUtil.splashAppOpenAdID)
            Log.e("data", AppUtil.intertitialCounter.toString())
            Log.e("data", AppUtil.callAnnouncerBannerAdID)
            loaded = true
        } else {
            loaded = false
        }
        loadData(loaded)
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val activity = target as Activity
        val context = extra as Context
        consentForm.show(activity, ConsentRequester(context, activity))
    }

    override fun executeBatch(): Any? {
        when (kind) {
            6 -> {
                val transactionContext = target as TransportContextHolder
                val eventStore = transactionContext.eventStore as EventStore
                val ids = extra as Iterable<*>
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.joinIds(ids)
                    eventStore.getDatabase().compileStatement(sql).execute()
                }
            }
            else -> {
                val transactionContext = target as TransportContextHolder
                val map = extra as Map<*, *>
                for (entry in map.entries) {
                    val count = entry.value as Int
                    val reason = DropReason.INVALID_PAYLOD
                    val longValue = count.toLong()
                    val transportName = entry.key as String
                    val eventStore = transactionContext.healthMetricsStore as EventStore
                    eventStore.recordDropped(longValue, reason, transportName)
                }
            }
        }
        return null
    }

    override fun apply(database: Any?): Any? {
        when (this.kind) {
            8 -> {
                val db = database as SQLiteDatabase
                val eventStore = target as EventStore
                val statement = extra as String
                val compileStatement = db.compileStatement(statement)
                compileStatement.execute()
                val rawQuery = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                try {
                    while (rawQuery.moveToNext()) {
                        val count = rawQuery.getInt(0)
                        val transportName = rawQuery.getString(1)
                        eventStore.recordDropped(
                            count.toLong(),
                            DropReason.MAX_RETRIES_REACHED,
                            transportName
                        )
                    }
                } finally {
                    rawQuery.close()
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                val db = database as SQLiteDatabase
                val store = target as EventStore
                val config = store.config
                val batchSize = config.batchSize
                val transportEvent = extra as TransportEvent
                val events = store.loadEvents(db, transportEvent, batchSize)
                for (transportPriority in TransportPriority.values()) {
                    if (transportPriority === transportEvent.priority) {
                        continue
                    }
                    val size = events.size
                    val remaining = config.batchSize - size
                    if (remaining <= 0) {
                        break
                    }
                    events.addAll(
                        store.loadEvents(
                            db,
                            transportEvent.withPriority(transportPriority),
                            remaining
                        )
                    )
                }
                val hashMap = HashMap<Long, MutableSet<EventMetadata>>()
                val stringBuilder = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    stringBuilder.append((events[i] as StoredEvent).id)
                    if (i < events.size - 1) {
                        stringBuilder.append(',')
                    }
                }
                val selection = stringBuilder.append(')')
                val rawQuery = db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    selection.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    while (rawQuery.moveToNext()) {
                        val eventId = rawQuery.getLong(0)
                        var metadata = hashMap.get(eventId)
                        if (metadata == null) {
                            metadata = HashSet()
                            hashMap.put(eventId, metadata)
                        }
                        metadata.add(
                            EventMetadata(
                                rawQuery.getString(1),
                                rawQuery.getString(2)
                            )
                        )
                    }
                } finally {
                    rawQuery.close()
                }
                val listIterator = events.listIterator()
                while (listIterator.hasNext()) {
                    val storedEvent = listIterator.next() as StoredEvent
                    if (!hashMap.containsKey(storedEvent.id)) continue
                    val eventBuilder = storedEvent.event.toBuilder()
                    val eventId = storedEvent.id
                    for (eventMetadata in hashMap.get(eventId) as Set<EventMetadata>) {
                        eventBuilder.addMetadata(eventMetadata.name, eventMetadata.value)
                    }
                    val event = eventBuilder.build()
                    listIterator.set(
                        StoredEvent(
                            eventId,
                            storedEvent.context,
                            event
                        )
                    )
                }
                return events
            }
        }
    }
}
