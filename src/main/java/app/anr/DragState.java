package app.anr;

import runtime.AnimatableFloat;

/**
 * A drag's offset (current), kept within 0..limit.
 */
public final class DragState {
    public final AnimatableFloat current = new AnimatableFloat(0.0f);
    public final AnimatableFloat limit;

    public DragState(float limit) {
        this.limit = new AnimatableFloat(limit);
    }
}
