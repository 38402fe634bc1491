package app.ui.listeners

import android.database.Cursor
import android.util.Base64
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import R1.PermissionUtils
import U1.RoleRequestHelper
import d.ResultCallback
import d.RoleRequestResult
import E0.ResultCollector
import E1.TransportEventBuilder
import Q0.ValueHolder
import i2.EventTransformer
import l2.TransportEvent
import o2.DroppedEventsSummary
import o2.DropReason
import r2.TransportContextHolder
import r2.TransportContextLoader
import s2.CursorFunction
import s2.EventStore
import t2.CriticalSection
import v2.PriorityMapper
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch

/**
 * Shared callback implementation; [kind] selects which operation runs on [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ResultCallback<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    EventTransformer<Any?, Any?>, CriticalSection<Any?>, CursorFunction<Any?, Any?> {

    /**
     * Every kind except 9 treats input as a cursor, reading column 0 as an int and column 1 as a
     * string. For the kind 14 query these are the per-transport row count and transport_name. The
     * cursor is iterated but not closed here.
     */
    override fun apply(input: Any?): Any? {
        if (kind != 9) {
            val result = input as Cursor
            val self = target as EventStore
            while (result.moveToNext()) {
                val eventId = result.getInt(0)
                val backendName = result.getString(1)
                self.recordDroppedEvent(eventId, DropReason.MESSAGE_TOO_OLD, backendName)
            }
            return null
        }
        return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
    }

    override fun handle(provider: Provider<Any?>) {
        if (kind != 3) {
            RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        } else {
            CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
        }
    }

    /**
     * Generic types are erased, so this cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(input: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, input as ConfigContainer) as Task<Any?>
    }

    /**
     * Kind 5 goes to SessionReportingCoordinator, kind 6 to Utils with a latch target, and every
     * other kind to FirebaseRemoteConfig.
     */
    override fun then(task: Task<Any?>): Any? {
        if (kind != 5) {
            if (kind != 6) {
                return FirebaseRemoteConfig.d(target as Task<*>, task)
            }
            return Utils.b(target as CountDownLatch, task)
        }
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }

    /**
     * -1 is Activity.RESULT_OK. Any other code switches the announcer off. An OK result switches
     * it on only when all permissions and the role are held, and otherwise leaves the state
     * unchanged.
     */
    override fun onResult(result: Any?) {
        val typedResult = result as RoleRequestResult
        val activity = target as CallAnnouncerActivity
        if (typedResult.resultCode == -1) {
            val hasPermissions = PermissionUtils.hasAllPermissions(activity.getContext())
            if (hasPermissions) {
                val isRoleAvailable = RoleRequestHelper.isRoleHeld(activity.roleManager!!)
                if (isRoleAvailable) {
                    activity.getViewModel().setAnnouncerActive(true)
                    activity.getBinding().enabledSwitch.setChecked(true)
                }
            }
        } else {
            activity.getViewModel().setAnnouncerActive(false)
            activity.getBinding().enabledSwitch.setChecked(false)
        }
    }

    /**
     * Kind 10 clears the drop log, 11 loads the drop summary, 12 purges old events, and any other
     * kind reloads transport contexts.
     */
    override fun execute(): Any? {
        val self = target
        if (kind != 10) {
            if (kind != 11) {
                if (kind != 12) {
                    val transportContextLoader = self as TransportContextLoader
                    val database = (transportContextLoader.store as EventStore).openDatabase()
                    database.beginTransaction()
                    val result: ArrayList<TransportEvent>
                    try {
                        // The join with DISTINCT returns each context that has at least one event
                        // exactly once.
                        val cursor = database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        )
                        try {
                            result = ArrayList<TransportEvent>()
                            while (cursor.moveToNext()) {
                                val eventBuilder: TransportEventBuilder = TransportEvent.builder()
                                eventBuilder.setBackendName(cursor.getString(1))
                                eventBuilder.setPriority(PriorityMapper.fromCode(cursor.getInt(2)))
                                val extras = cursor.getString(3)
                                // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT.
                                // A null column stays null.
                                eventBuilder.extras = if (extras == null) null else Base64.decode(extras, 0)
                                result.add(eventBuilder.build())
                            }
                        } finally {
                            cursor.close()
                        }
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                    // Events are dispatched only after the transaction has been closed.
                    for (event in result) {
                        transportContextLoader.sink.dispatch(event, 1, false)
                    }
                    return null
                }
                val self12 = self as EventStore
                // With now = 1,000,000 ms and maxAgeMs = 600,000, the cutoff is 400,000, so only
                // events older than that are affected.
                val cutoff = self12.clock.now() - self12.retention.maxAgeMs
                val database = self12.openDatabase()
                database.beginTransaction()
                try {
                    val self12Array = arrayOf(cutoff.toString())
                    // The same bound array is used for the count and for the delete. Both run in
                    // one transaction, so the recorded drops match the rows removed.
                    EventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", self12Array), CallbackDispatcher(self12, 14))
                    val deleted = database.delete("events", "timestamp_ms < ?", self12Array)
                    database.setTransactionSuccessful()
                    // The return value is the number of rows deleted.
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            val self11 = self as EventStore
            val callback = ValueHolder(11)
            val summaries = HashMap<String, Int>()
            val database = self11.openDatabase()
            database.beginTransaction()
            try {
                val self11Cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                val summary = EventStore.withCursor(self11Cursor, ResultCollector(self11, 8, summaries, callback))
                val summary2 = summary as DroppedEventsSummary
                database.setTransactionSuccessful()
                return summary2
            } finally {
                database.endTransaction()
            }
        }
        val transportContextHolder = self as TransportContextHolder
        val db = transportContextHolder.store as EventStore
        val database = db.openDatabase()
        database.beginTransaction()
        try {
            // The drop log is cleared and the upload time is stamped in one transaction, so either
            // both changes apply or neither does.
            val delete = database.compileStatement("DELETE FROM log_event_dropped")
            delete.execute()
            val update = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + db.clock.now())
            update.execute()
            database.setTransactionSuccessful()
            return null
        } finally {
            database.endTransaction()
        }
    }
}
