// Stand-in for androidx.appcompat:appcompat (an AAR): TintTypedArray, a TypedArray wrapper whose
// colour lookups go through AppCompatResources. Written from the app's callers (app.util.CompatUtils).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Unlike the library class, this stub has no obtainStyledAttributes factory, no recycle and no
 * getters besides getColorStateList.
 */
public class TintTypedArray {
    private final Context context;
    private final TypedArray wrapped;

    private TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.wrapped = array;
    }

    public TypedArray getWrappedTypeArray() {
        return wrapped;
    }

    public ColorStateList getColorStateList(int index) {
        if (wrapped.hasValue(index)) {
            int resourceId = wrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return wrapped.getColorStateList(index);
    }
}
