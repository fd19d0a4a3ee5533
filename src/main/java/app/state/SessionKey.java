/*
 * Base class for keys whose state name is always "session".
 */
package app.state;

public abstract class SessionKey extends StateKey {
    public SessionKey() {
        super("session");
    }
}
