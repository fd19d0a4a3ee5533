package app.video;

import com.google.android.gms.internal.measurement.T1_2;

/** A video renderer and the dispatcher of its events (its handler is the dispatcher's b). */
public final class VideoRenderer {
    public final T1_2 eventDispatcher;

    public VideoRenderer(T1_2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
