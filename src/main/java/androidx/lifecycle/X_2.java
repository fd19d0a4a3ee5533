package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope under its shrunk name (h): one coroutine
 * scope per lifecycle owner, on the main thread, cancelled when the owner is destroyed.
 */
public final class X_2 {
    private static final Map<Lifecycle, CoroutineScope> SCOPES = new WeakHashMap<>();

    private X_2() {
    }

    /** The owner's lifecycle scope (LifecycleOwnerKt.getLifecycleScope). */
    public static synchronized CoroutineScope h(LifecycleOwner owner) {
        final Lifecycle lifecycle = owner.getLifecycle();
        CoroutineScope scope = SCOPES.get(lifecycle);
        if (scope != null) {
            return scope;
        }
        final Job job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
        scope = CoroutineScopeKt.CoroutineScope(context);
        SCOPES.put(lifecycle, scope);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            job.cancel(null);
        } else {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
                        lifecycle.removeObserver(this);
                        job.cancel(null);
                        synchronized (X_2.class) {
                            SCOPES.remove(lifecycle);
                        }
                    }
                }
            });
        }
        return scope;
    }
}
