// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the push registration endpoint, users/me/registerNotifications (NotificationRegistrar). The push
// token each device (device_uid) registered is held in memory for the server's life.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HubHandlers implements StandInServer.Part {

    /** device_uid -> "platform:token" as last registered. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/v2/users/me/registerNotifications", r -> {
            String token = r.param("token");
            String device = r.param("device_uid");
            if (token == null || token.isEmpty() || device == null || device.isEmpty()) {
                return new StandInServer.Response(400, StandInServer.error(400, "token and device_uid are required"));
            }
            pushTokens.put(device, r.param("platform") + ":" + token);
            return new StandInServer.Response(200, StandInServer.ok(null));
        });
    }
}
