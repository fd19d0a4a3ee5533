package app.text;

/**
 * The current subtitle cues (Media3 CueGroup). A player-listener argument under its shrunk name (Media3 is stubbed here and the
 * stand-in player never sends it); it carries nothing the app reads.
 */
public final class Cues {
}
