/*
 * Pairs a player view's session with its controller; both are set once in the constructor and
 * never change.
 */
package playback;

import impl.Controller;
import player.PlayerSession;

/** A player view's session and its controller. */
public final class PlayerBinding {
    public final PlayerSession session;
    public final Controller controller;

    public PlayerBinding(PlayerSession session, Controller controller) {
        this.session = session;
        this.controller = controller;
    }
}
