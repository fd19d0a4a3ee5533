// Stands for androidx.databinding.ViewDataBinding (AndroidX data binding runtime), which Maven
// Central does not serve here: the base of generated data bindings. It holds the layout's root
// view, collects the bound views of a layout, and runs the subclass's pending bindings.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    /** The platform's API level, read once. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    private boolean mPendingRebind;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views. */
    protected abstract void executeBindings();

    /** True while some bound value has not been written into its view yet. */
    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings now (on the calling thread), if there are any. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Asks for the bindings to be run once, after the current work on the root view's thread:
     * requests made before that run are folded into it.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(() -> {
            synchronized (this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        });
    }

    /**
     * Tells observers that every bound property changed. No observer can register with this
     * stand-in, so the pending values are only written by the rebind the callers ask for next.
     */
    public void notifyChange() {
    }

    /**
     * The colour a view falls back to when no colour is bound: its current text colour
     * (0 for a view that shows no text).
     */
    protected static int resolveColor(View view) {
        return view instanceof TextView ? ((TextView) view).getCurrentTextColor() : 0;
    }

    /**
     * Puts the views of the tree under root into bindings: the root (tag "layout/..._N") at N,
     * views tagged "binding_N" at N, and the other views whose id viewsWithIds maps to an index
     * at that index. A slot already filled keeps its first view.
     */
    protected static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
                                      boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = parseIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
