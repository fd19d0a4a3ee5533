package A8;

import androidx.camera.core.impl.V_2;
import androidx.lifecycle.LiveData;

/**
 * Replaces an observer registration on an observable's live data, on the main thread (kind 17:
 * the previous registration, if any, is removed and the new one observes forever).
 */
public final class i_2 implements Runnable {
    private final app.common.TaggedWorker owner;
    private final V_2 previous;
    private final V_2 wrapper;
    private final int kind;

    public i_2(app.common.TaggedWorker owner, V_2 previous, V_2 wrapper, int kind) {
        this.owner = owner;
        this.previous = previous;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveData liveData = (LiveData) owner.first;
        if (previous != null) {
            liveData.removeObserver(previous);
        }
        liveData.observeForever(wrapper);
    }
}
