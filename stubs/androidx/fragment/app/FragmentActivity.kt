// Stand-in for androidx.fragment:fragment (an AAR): FragmentActivity, a ComponentActivity with a
// FragmentManager whose fragments follow the activity's lifecycle. Written from the app's callers.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager = FragmentManager(this)
}
