package events;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // With active observers already there a warning is logged, but the new observer is still registered.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, value -> {
            // Forwards the value only once per pending emission: with several observers, only the
            // first to run after an emission receives it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public final void setValue(T obj) {
        // The pending flag is set before the superclass setValue call, so it is already true while that
        // call runs.
        this.pending.set(true);
        super.setValue(obj);
    }
}
