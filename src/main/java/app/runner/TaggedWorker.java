package app.runner;

import androidx.lifecycle.LiveData;

/** Observes a LiveData with one observer at a time; DispatchTask kind 17 swaps the observer. */
public final class TaggedWorker {
    public final LiveData liveData;

    public TaggedWorker(LiveData liveData) {
        this.liveData = liveData;
    }
}
