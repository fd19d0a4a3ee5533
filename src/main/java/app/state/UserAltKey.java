/*
 * A stateless shared "user" key, told apart from others by its class.
 */
package app.state;

public final class UserAltKey extends UserKey {
    public static final UserAltKey INSTANCE = new UserAltKey();

    public UserAltKey() {
        super();
    }
}
