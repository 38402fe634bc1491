// Stand-in for androidx.databinding:databinding-runtime (an AAR): DataBinderMapper, which builds the
// binding class of a layout id from its inflated root view(s). Written from the app's callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The library's class also declares convertBrIdToString and getLayoutId, which this stub omits.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of other modules this one needs; MergedDataBinderMapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
