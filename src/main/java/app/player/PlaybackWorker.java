package app.player;

/** The player's internal worker that delivers messages on other threads. */
public class PlaybackWorker {
    public PlaybackWorker() {
    }
}
