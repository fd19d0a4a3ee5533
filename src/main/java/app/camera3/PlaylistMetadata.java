package app.camera3;

/**
 * Metadata of the playlist (Media3 MediaMetadata as playlist metadata). A player-listener argument under its shrunk name (Media3 is stubbed here and the
 * stand-in player never sends it); it carries nothing the app reads.
 */
public final class PlaylistMetadata {
}
