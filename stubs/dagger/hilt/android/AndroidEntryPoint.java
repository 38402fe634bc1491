// Stand-in for Hilt (com.google.dagger:hilt-android, an AAR): the @AndroidEntryPoint annotation. It
// only marks the class here; the app's own glue injects it. Written from the app's callers.
package dagger.hilt.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AndroidEntryPoint {
}
