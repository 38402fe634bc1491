// Stand-in for androidx.databinding:databinding-runtime (an AAR): DataBindingComponent, the (here
// empty) set of binding adapters handed to bindings. Written from the app's callers.
package androidx.databinding;

public interface DataBindingComponent {
}
