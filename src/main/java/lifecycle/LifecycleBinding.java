/*
 * Adapts an AndroidX Lifecycle to Glide's lifecycle interface. The constructor registers the
 * binding as an observer, and each start, stop or destroy event is passed on to every listener in
 * the set. A listener added later is told the current state at once. On destroy the binding
 * removes itself from the owner's lifecycle.
 */
package lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An AndroidX lifecycle seen as an image loader lifecycle: its listeners hear start, stop and
 * destroy; one added late is told the current state at once.
 */
public final class LifecycleBinding implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    /**
     * A copy-on-write set, so listeners can be added or removed while an event loop walks it, and
     * a listener added twice is kept once.
     */
    private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    public final Lifecycle lifecycle;

    public LifecycleBinding(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // States below STARTED (INITIALIZED, CREATED) count as stopped; for example, a listener
        // added while CREATED gets onStop.
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        owner.getLifecycle().removeObserver(this);
    }
}
