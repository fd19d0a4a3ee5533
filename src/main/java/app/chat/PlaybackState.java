package app.chat;

/**
 * Playback state of a message
 */
public enum PlaybackState {
    /**
     * No playback at the moment
     */
    NONE,

    /**
     * Currently playing this message
     */
    PLAYING
}
