package app.identity;

import java.util.Map;

/** Who the analytics events belong to: user id, device id and user properties. */
public final class IdentityUpdate {
    public final String userId;
    public final String deviceId;
    public final Map properties;

    public IdentityUpdate(String userId, String deviceId, Map properties) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.properties = properties;
    }
}
