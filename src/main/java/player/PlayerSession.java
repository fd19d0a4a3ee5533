package player;

/** A playback session: the player a controller talks to. */
public class PlayerSession {
    public PlayerSession() {
    }
}
