package actions;

import recording.RecordingHandle;

/**
 * A job on a screen recording; kind 13 stops it and keeps its file.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((RecordingHandle) target).finish();
    }
}
