package views;

import android.view.View;

/**
 * The view an action started from, with who tracks it.
 */
public final class OriginTracker {
    public final View origin;
    public final Object tracker;

    public OriginTracker(View origin, Object tracker) {
        this.origin = origin;
        this.tracker = tracker;
    }
}
