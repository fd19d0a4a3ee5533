package events;

import app.bridge.ActionHandler;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.G_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends G_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // When c is above zero a warning is logged, but the new observer is still registered.
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ObserverWrapper(0, new ActionHandler(this, 1, observer)));
    }

    @Override
    public final void j(Object obj) {
        // The pending flag is set before the superclass j call, so it is already true while that
        // call runs.
        this.pending.set(true);
        super.j(obj);
    }
}
