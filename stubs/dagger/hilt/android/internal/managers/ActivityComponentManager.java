// Stand-in for Hilt (com.google.dagger:hilt-android, an AAR): ActivityComponentManager gives an
// activity the component that injects it. The app has one component, the application's, so this
// returns the application's generated component. Written from the app's callers.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    private final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        return ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
    }
}
