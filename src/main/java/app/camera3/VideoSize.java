package app.camera3;

/**
 * The video's size (Media3 VideoSize). A player-listener argument under its shrunk name (Media3 is stubbed here and the
 * stand-in player never sends it); it carries nothing the app reads.
 */
public final class VideoSize {
}
