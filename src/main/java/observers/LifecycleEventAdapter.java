package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.functions.BinaryFunction;

/**
 * Lifecycle observer that hands each event on. Kind 1: to a two-argument function (the clips
 * screen's ClipsLifecycleObserver) as (owner, event).
 */
public final class LifecycleEventAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1) {
            ((BinaryFunction) target).invoke(source, event);
        }
    }
}
