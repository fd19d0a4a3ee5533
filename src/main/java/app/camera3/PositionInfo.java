package app.camera3;

/**
 * A playback position before or after a discontinuity (Media3 Player.PositionInfo). A player-listener argument under its shrunk name (Media3 is stubbed here and the
 * stand-in player never sends it); it carries nothing the app reads.
 */
public final class PositionInfo {
}
