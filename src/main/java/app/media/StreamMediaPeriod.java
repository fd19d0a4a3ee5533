package app.media;

/**
 * A progressive media stream being prepared: once its seek info is known (app.task.TaskRunnable
 * kind 23) the duration and liveness are set and the listener told, or preparation finishes.
 */
public final class StreamMediaPeriod {
    /** Told when the stream's duration / seekability became known. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public app.headers.StreamHeaders streamHeaders;
    public app.seek.SeekInfo seekInfo;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;
    private final Runnable onPrepared;

    public StreamMediaPeriod(Listener listener, Runnable onPrepared) {
        this.listener = listener;
        this.onPrepared = onPrepared;
    }

    public void maybeFinishPrepare() {
        if (prepared || seekInfo == null) {
            return;
        }
        prepared = true;
        onPrepared.run();
    }
}
