/*
 * Defines shared named state keys for the app token, encryption state, OS version and SDK version.
 * The public constructor can make keys with other names.
 */
package app.state;

public final class StateAttributeKey extends StateKey {
    public static final StateAttributeKey APP_TOKEN = new StateAttributeKey("app_token");
    public static final StateAttributeKey ENCRYPTION_STATE = new StateAttributeKey("encryption_state");
    public static final StateAttributeKey OS_VERSION = new StateAttributeKey("os_version");
    public static final StateAttributeKey SDK_VERSION = new StateAttributeKey("sdk_version");

    public StateAttributeKey(String name) {
        super(name);
    }
}
