/*
 * A stateless shared "session" key, told apart from others by its class.
 */
package app.state;

public final class SessionAltKey extends SessionKey {
    public static final SessionAltKey INSTANCE = new SessionAltKey();

    public SessionAltKey() {
        super();
    }
}
