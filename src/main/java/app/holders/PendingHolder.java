package app.holders;

import app.taskapi.PendingTask;

/**
 * Holds a pending task (kind 5: a payment waiting to be confirmed) that completes when the
 * awaited step is done.
 */
public final class PendingHolder {
    public final int kind;
    public final PendingTask task = new PendingTask();

    public PendingHolder(int kind) {
        this.kind = kind;
    }
}
