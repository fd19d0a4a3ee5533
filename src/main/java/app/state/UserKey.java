/*
 * Base class for keys whose state name is always "user".
 */
package app.state;

public abstract class UserKey extends StateKey {
    public UserKey() {
        super("user");
    }
}
