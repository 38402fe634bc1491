package listeners

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.d_2
import androidx.activity.h
import androidx.lifecycle.SavedStateViewModelFactory

import runnable.PostedRunnable

/**
 * Ids 0 to 14 cycle through the same three values in steps of three. The id alone decides which
 * value a lazy gets.
 */
class ActivityLazyInitializer(private val currentActivity: ComponentActivity,private val id:Int): () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when(id){
            0,3,6,9,12->{
                return currentActivity.q()
            }
            1,4,7,10,13->{
                return currentActivity.viewModelStore
            }
            2,5,8,11,14->{
                return currentActivity.defaultViewModelCreationExtras
            }
            15->{
                return SavedStateViewModelFactory(currentActivity.application,currentActivity,currentActivity.intent?.extras)
            }
            16->{
                currentActivity.reportFullyDrawn()
                return Unit
            }
            17->{
                // Id 16 becomes the reporter's callback. Its invoke returns Unit, which is what
                // makes the cast to () -> Unit hold at the call.
                return FullyDrawnReporter(currentActivity.i_2,ActivityLazyInitializer(currentActivity, 16) as () -> Unit)
            }
            else->{
                val activity = currentActivity
                val dispatcher = OnBackPressedDispatcher(d_2(activity, 1))
                if (Build.VERSION.SDK_INT >= 33) { // BuildCompat.isAtLeastT()
                    // The dispatcher is returned before the posted registration runs.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread: hand the observer registration to the main looper
                        Handler(Looper.getMainLooper()).post(
                            PostedRunnable(1,currentActivity,dispatcher)
                        )
                    } else {
                        val callback = h(dispatcher, activity)
                        activity.b.a(callback)
                    }
                }
                // Below API 33 the dispatcher is returned with no observer registered.
                return dispatcher
            }
        }
    }
}
