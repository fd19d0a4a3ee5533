/*
 * Wraps a context for a fragment so that layout inflation goes through a LayoutInflater cloned
 * into this wrapper, and adds a ContextObserver built around the wrapper to the fragment's
 * lifecycle. One constructor takes a base context and fetches the inflater only when first asked;
 * the other takes an existing inflater and uses that inflater's context as its base.
 */
package di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import app.observers.ContextObserver;

public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        // These getClass calls act as null checks, throwing NullPointerException on a null
        // argument before the observer is registered.
        base.getClass();
        ContextObserver observer = new ContextObserver(1, this);
        baseInflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        baseInflater.getClass();
        Context context = baseInflater.getContext();
        context.getClass();
        ContextObserver observer = new ContextObserver(1, this);
        this.baseInflater = baseInflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        // The layout inflater is cloned once into this context and reused.
        if ("layout_inflater".equals(name)) {
            // Only the first layout_inflater request builds the clone; later requests get the same
            // cached object.
            if (cachedInflater == null) {
                // This is null only when the context constructor was used, so the inflater then
                // comes from the base context.
                if (baseInflater == null) {
                    baseInflater = (LayoutInflater) getBaseContext().getSystemService(name);
                }

                cachedInflater = baseInflater.cloneInContext(this);
            }

            return cachedInflater;
        }

        // Every other service name goes straight to the base context.
        return getBaseContext().getSystemService(name);
    }
}
