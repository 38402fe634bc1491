// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatActivity, here a FragmentActivity with
// nothing added (no action bar, no AppCompat theme needed). Written from the app's callers.
package androidx.appcompat.app

import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity()
