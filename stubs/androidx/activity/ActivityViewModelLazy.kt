// Stand-in for androidx.activity:activity-ktx (an AAR): the `viewModels()` delegate, a ViewModelLazy
// over the activity's store, default factory and default creation extras. Written from the app's
// callers.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/**
 * Takes no extras or factory producer here, unlike activity-ktx, whose viewModels accepts both as
 * optional arguments.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    ViewModelLazy(
        VM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
