// Stand-in for Hilt (com.google.dagger:hilt-android, an AAR): ComponentSupplier, the creator that
// ApplicationComponentManager asks for the application component. Written from the app's callers.
package dagger.hilt.android.internal.managers;

public interface ComponentSupplier {
    Object get();
}
