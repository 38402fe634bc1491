// Stand-in for androidx.activity:activity (an AAR): ActivityResultLauncher, returned by
// registerForActivityResult; launch starts the request of its contract. Written from the app's
// callers.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
