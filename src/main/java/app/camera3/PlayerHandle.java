package app.camera3;

/** The media player a player control panel drives. */
public interface PlayerHandle {
}
