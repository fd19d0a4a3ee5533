package lifecycle;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

/**
 * Drops a lifecycle's image request manager from its registry (owner: a TaggedHolder whose
 * secondary maps lifecycles to managers) when that lifecycle is destroyed.
 */
public final class LifecycleObserver implements LifecycleListener {
    private final app.features.TaggedHolder owner;
    private final Lifecycle lifecycle;

    public LifecycleObserver(app.features.TaggedHolder owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map) owner.secondary).remove(lifecycle);
    }
}
