// Stand-in for Hilt (hilt-android, an AAR): the activity component manager under the name the
// splash and onboarding screens use; b() is its generatedComponent().
package dagger.hilt.android.internal.managers

import android.app.Activity

class b_2(activity: Activity) : ActivityComponentManager(activity) {
    fun b(): Any = generatedComponent()
}
