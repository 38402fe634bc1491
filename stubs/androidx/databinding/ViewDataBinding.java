// Stand-in for androidx.databinding:databinding-runtime (an AAR): ViewDataBinding, the base of the
// binding classes: it collects a layout's views by tag and id (mapBindings), ties the root view to
// its binding (setRootTag) and runs pending bindings on the main thread (requestRebind). Written from
// the app's callers.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** The id resource "dataBinding", the tag key that ties a root view to its binding. */
    private static int sDataBindingTagId;

    private final View mRoot;
    private boolean mPendingRebind;

    /**
     * bindingComponent and localFieldCount are ignored here, while the library keeps both and uses
     * the count to size its listeners for observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected void setRootTag(View view) {
        view.setTag(dataBindingTagId(view), this);
    }

    /** Schedules executeBindings on the main thread, once however often it is asked. */
    public void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Posts through a main-looper Handler, whereas the library schedules the rebind through
        // Choreographer and skips it while a bound lifecycle owner is below STARTED.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (hasPendingBindings()) executeBindings();
        });
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root (tag
     * "layout/name_N") at N, views tagged "binding_N" at N, and the other views whose id
     * viewsWithIds maps to a slot at that slot. Views of another binding are left out.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is never read, so unlike the library this stub binds no included
        // layouts.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(dataBindingTagId(view)) instanceof ViewDataBinding) return;
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number that follows [start] in the tag, or -1 when there is none. */
    private static int parseTagInt(String tag, int start) {
        if (start <= 0 || start >= tag.length()) return -1;
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') return -1;
            value = value * 10 + (c - '0');
        }
        return value;
    }

    private static int dataBindingTagId(View view) {
        if (sDataBindingTagId == 0) {
            sDataBindingTagId = view.getResources().getIdentifier("dataBinding", "id",
                    view.getContext().getPackageName());
        }
        return sDataBindingTagId;
    }

    /** Layouts included into a binding's layout; the app's layouts include none. */
    public static class IncludedLayouts {
    }
}
