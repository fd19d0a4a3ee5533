package app.anr;

/**
 * Callbacks of a text selection handle's drag (Compose's TextDragObserver): positions and deltas
 * are packed offsets (see app.geometry.Offsets).
 */
public interface SessionCallbacks {
    void onDown(long position);

    void onUp();

    void onStart(long startPosition);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}
