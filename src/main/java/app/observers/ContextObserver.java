package app.observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import di.FragmentContextWrapper;

/**
 * Lifecycle observer of a fragment's context wrapper (kind 1): when the fragment is destroyed the
 * wrapper drops its inflaters, so it no longer keeps the destroyed fragment's views alive.
 */
public final class ContextObserver implements LifecycleEventObserver {
    public final int kind;
    public final FragmentContextWrapper wrapper;

    public ContextObserver(int kind, FragmentContextWrapper wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            wrapper.baseInflater = null;
            wrapper.cachedInflater = null;
        }
    }
}
