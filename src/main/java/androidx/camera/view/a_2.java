package androidx.camera.view;

import java.util.concurrent.Future;

/**
 * Observes a preview's stream state (shrunk name of camera-view's stream state observer): e the
 * pending wait for the first frame; a(state) publishes a new stream state.
 */
public final class a_2 {
    public Future e;
    public volatile Object state;

    public a_2() {
    }

    public void a(Object newState) {
        this.state = newState;
    }
}
