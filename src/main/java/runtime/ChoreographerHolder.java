package runtime;

import android.view.Choreographer;

/**
 * The main thread's choreographer, which frame callbacks are posted to.
 */
public final class ChoreographerHolder {
    public static final Choreographer choreographer = Choreographer.getInstance();

    private ChoreographerHolder() {
    }
}
