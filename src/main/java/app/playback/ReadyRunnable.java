package app.playback;

/**
 * Tells a player listener the playback's ready state (kind 1: whether it may play when ready
 * changed to ready).
 */
public final class ReadyRunnable {
    public final boolean ready;
    public final int kind;

    public ReadyRunnable(boolean ready, int kind) {
        this.ready = ready;
        this.kind = kind;
    }
}
