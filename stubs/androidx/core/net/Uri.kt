// Stand-in for androidx.core:core-ktx (an AAR): `String.toUri()`, Uri.parse of the string. Written
// from the app's callers.
package androidx.core.net

import android.net.Uri

inline fun String.toUri(): Uri = Uri.parse(this)
