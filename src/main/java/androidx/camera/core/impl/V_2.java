package androidx.camera.core.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observer registration (CameraX's LiveDataObservable observer adapter under its shrunk name):
 * as a live data observer, each new value reaches the observer b on the executor while a
 * (active) is set.
 */
public final class V_2 implements androidx.lifecycle.Observer {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final b0_2 b;
    public final Executor executor;

    public V_2(Executor executor, b0_2 observer) {
        this.executor = executor;
        this.b = observer;
    }

    @Override
    public void onChanged(final Object value) {
        if (!a.get()) {
            return;
        }
        executor.execute(() -> {
            if (a.get()) {
                b.m(value);
            }
        });
    }
}
