package Y2;

import androidx.camera.core.impl.V_2;
import androidx.lifecycle.LiveData;

/**
 * Removes an observer registration from an observable's live data, on the main thread (kind 6;
 * owner: an app.common.TaggedWorker whose first is the live data).
 */
public final class RemoveObserverTask implements Runnable {
    private final app.common.TaggedWorker owner;
    private final int kind;
    private final V_2 wrapper;

    public RemoveObserverTask(app.common.TaggedWorker owner, int kind, V_2 wrapper) {
        this.owner = owner;
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        ((LiveData) owner.first).removeObserver(wrapper);
    }
}
