// Stand-in for androidx.activity:activity (an AAR): ActivityResultCallback, which receives the parsed
// result of an ActivityResultLauncher. Written from the app's callers.
package androidx.activity.result

/**
 * Unlike the library class, this stub has no unregister, no getContract and no launch overload
 * taking ActivityOptionsCompat.
 */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
