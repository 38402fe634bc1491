// Stand-in for androidx.activity:activity (an AAR): ComponentActivity, the framework Activity plus a
// lifecycle that follows it, a ViewModelStore, context-available listeners, activity-result
// launchers and the back-press dispatcher. Written from the app's callers.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var store: ViewModelStore? = null
    private val contextListeners = ArrayList<OnContextAvailableListener>()
    private var availableContext: Context? = null
    // Per request code: what to do with the result (parse it with the contract, call the callback).
    private val resultReceivers = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x10000

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(application) {
                "Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call."
            }
            // Kept over a configuration change through the non-configuration instance.
            return store ?: ((lastNonConfigurationInstance as? ViewModelStore) ?: ViewModelStore())
                .also { store = it }
        }

    /**
     * Always NewInstanceFactory here, so ViewModels need a no-argument constructor; androidx's
     * ComponentActivity returns a SavedStateViewModelFactory built from the application, the
     * activity and its intent extras.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.NewInstanceFactory.instance

    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        availableContext?.let { listener.onContextAvailable(it) }
        contextListeners.add(listener)
    }

    /**
     * Registration is accepted at any lifecycle state here; androidx throws IllegalStateException
     * when a LifecycleOwner registers once it is STARTED.
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // Request codes are handed out in order from 0x10000; androidx picks them at random at or
        // above that value.
        val requestCode = nextRequestCode++
        resultReceivers[requestCode] = { resultCode, data ->
            callback.onActivityResult(contract.parseResult(resultCode, data))
        }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                val synchronous = contract.getSynchronousResult(this@ComponentActivity, input)
                if (synchronous != null) {
                    Handler(Looper.getMainLooper()).post { callback.onActivityResult(synchronous.value) }
                    return
                }
                val intent = contract.createIntent(this@ComponentActivity, input)
                if (input is IntentSenderRequest) {
                    startIntentSenderForResult(
                        input.intentSender, requestCode, input.fillInIntent,
                        input.flagsMask, input.flagsValues, 0
                    )
                } else if (intent.action == ActivityResultContracts.ACTION_REQUEST_PERMISSIONS) {
                    requestPermissions(
                        intent.getStringArrayExtra(ActivityResultContracts.EXTRA_PERMISSIONS)!!,
                        requestCode
                    )
                } else {
                    startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        availableContext = this
        for (listener in contextListeners.toList()) listener.onContextAvailable(this)
        // The lifecycle moves after each framework callback has run, as the real one does.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            override fun onActivityPostStarted(activity: Activity) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            override fun onActivityPostResumed(activity: Activity) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            override fun onActivityPrePaused(activity: Activity) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            override fun onActivityPreStopped(activity: Activity) =
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            override fun onActivityPreDestroyed(activity: Activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                availableContext = null
                if (!isChangingConfigurations) store?.clear()
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the store itself; androidx wraps it together with any custom instance, and this
     * override is final there.
     */
    override fun onRetainNonConfigurationInstance(): Any? = store

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val receiver = resultReceivers[requestCode]
        if (receiver != null) receiver(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val receiver = resultReceivers[requestCode]
        if (receiver != null) {
            val data = Intent(ActivityResultContracts.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
            receiver(RESULT_OK, data)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
