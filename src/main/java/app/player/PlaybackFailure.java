package app.player;

/** A failure while playing media (a renderer or a delivered message failed). */
public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
