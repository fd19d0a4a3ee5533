package video;

/** A player that reports its current playback state. */
public interface MediaPlayer2 {
    Object getCurrentState();
}
