// Stand-in for Hilt (com.google.dagger:hilt-android, an AAR): the @HiltViewModel annotation. It only
// marks the class here; the app's own view-model factory creates it. Written from the app's callers.
package dagger.hilt.android.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface HiltViewModel {
}
