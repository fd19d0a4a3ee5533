package app.player;

/** Marks one pending player event; its monitor orders the event after its producer. */
public final class PlaybackToken {
    public PlaybackToken() {
    }
}
