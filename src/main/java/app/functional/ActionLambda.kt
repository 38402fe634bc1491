package app.functional

import android.content.Intent
import android.view.View
import app.ads.NativeAds
import app.continuation.PendingContinuation
import app.coroutines.DataStoreFailure
import app.coroutines.FileDataStore
import app.dialogs.DialogHolder
import app.providers.DefaultProvider
import app.semaphore.PermitPool
import app.viewsupport.ViewNames
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.google.android.gms.ads.nativead.NativeAd

class ActionLambda(
    private val capturedContext: Any?,
    private val type: Int
) : (Any?) -> Any? {

    constructor() : this(DefaultProvider.instance, 0)

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> (capturedContext as () -> Any?)()
            1 -> {
                // The range is inclusive, so last + 1 gives the exclusive end subSequence expects:
                // range 2..4 over "abcdef" yields "cde".
                val match = arg as IntRange
                (capturedContext as CharSequence).subSequence(match.first, match.last + 1).toString()
            }
            2 -> {
                val throwable = arg as Throwable?
                val store = capturedContext as FileDataStore<*>
                // A failure is sent to the store's channel before its path is released.
                throwable?.let { store.channel.send(DataStoreFailure(it)) }
                // This uses the same lock StartupTask type 2 holds when claiming the path, so a
                // new store for this file can only register after the removal.
                synchronized(FileDataStore.lock) {
                    FileDataStore.activeFiles.remove(store.file().absolutePath)
                }
                Unit
            }
            3 -> {
                val throwable = arg as Throwable?
                val a = Unit
                (capturedContext as PendingContinuation<Unit>).resumeWith(Result.success(Unit))
                // The throwable is ignored here: the continuation always resumes with success.
                a
            }
            4 -> {
                val entry = arg as Map.Entry<*, *>
                (capturedContext as Collection<*>).contains(ViewNames.nameOf(entry.value as View))
            }
            5 -> {
                arg as NativeAd?
                arg?.let { NativeAds.adSlot5 = it }
                val activity = (capturedContext as OnBoardingActivity).activity
                // Dismiss only while the activity is alive and the dialog is showing. Any
                // exception from dismiss is swallowed.
                if (!activity.isFinishing && !activity.isDestroyed && DialogHolder.dialog?.isShowing == true) {
                    try {
                        DialogHolder.dialog?.dismiss()
                        DialogHolder.dialog = null
                    } catch (e: Exception) {}
                }
                capturedContext.startActivity(Intent(capturedContext.context, MainActivity::class.java))
                capturedContext.finish()
                Unit
            }
            else -> {
                // The permit is released whether or not an exception was passed.
                val exception = arg as Throwable?
                (capturedContext as PermitPool).release()
                Unit
            }
        }
    }
}
