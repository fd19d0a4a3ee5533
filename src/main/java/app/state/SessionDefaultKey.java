/*
 * A second stateless shared "session" key, told apart by its class.
 */
package app.state;

public final class SessionDefaultKey extends SessionKey {
    public static final SessionDefaultKey INSTANCE = new SessionDefaultKey();

    public SessionDefaultKey() {
        super();
    }
}
