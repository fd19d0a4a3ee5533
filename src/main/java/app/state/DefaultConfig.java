/*
 * A stateless shared instance of the state key named "user".
 */
package app.state;

public final class DefaultConfig extends UserKey {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    public DefaultConfig() {
        super();
    }
}
