package factories;

/**
 * Makes a session info object (or the config one is made from).
 */
public interface SessionInfoFactory {
    Object createSessionInfo();
}
