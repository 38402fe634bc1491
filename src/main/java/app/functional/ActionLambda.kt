/*
 * Single function object whose behaviour is picked by the type code given at construction. Each
 * branch casts the captured value and the argument to the types it expects, then does one job:
 * calling a stored function, cutting a matched range out of text, resuming a continuation, testing
 * a view's transition name against a set, leaving onboarding, or releasing a semaphore. A captured
 * value that does not match its type code throws ClassCastException when invoked.
 */
package app.functional

import android.content.Intent
import android.view.View
import app.ads.NativeAds
import app.dialog.DialogHolder
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.Continuation

class ActionLambda(
    private val capturedContext: Any?,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> (capturedContext as () -> Any?)()
            1 -> {
                // IntRange is inclusive, so last + 1 gives the exclusive end that subSequence
                // needs; range 2..4 over "abcdef" yields "cde".
                val match = arg as IntRange
                (capturedContext as CharSequence).subSequence(match.first, match.last + 1).toString()
            }
            3 -> {
                val throwable = arg as Throwable?
                (capturedContext as Continuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            4 -> {
                val entry = arg as Map.Entry<*, *>
                (capturedContext as Collection<*>).contains((entry.value as View).transitionName)
            }
            5 -> {
                arg as NativeAd?
                arg?.let { NativeAds.mainNative = it }
                val activity = (capturedContext as OnBoardingActivity).activity
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing, and any failure is swallowed so the move to the main screen below still
                // happens.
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
                // Type 2 and every other code that is not listed above land here.
                val exception = arg as Throwable?
                (capturedContext as Semaphore).release()
                Unit
            }
        }
    }
}
