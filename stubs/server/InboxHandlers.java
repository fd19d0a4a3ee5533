// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the inbox part's endpoints (users/me/push_notifications: the page, read flag, delete one,
// delete all) and users/me/logNotification (an opened push). Answers come from each request and
// the data file stubs/server/inbox.json (system property standin.inbox overrides the path), which
// these handlers read and change.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import static server.StandInServer.error;
import static server.StandInServer.ok;

public final class InboxHandlers implements StandInServer.Part {

    /** The user's notifications, newest first; reads and deletes change it. */
    public JsonArray notifications;
    /** The opened pushes as logged, in order (user_app_notification_id, else the message). */
    public final JsonArray logged = new JsonArray();

    @Override
    public void register(StandInServer s) {
        File file = new File(System.getProperty("standin.inbox", "stubs/server/inbox.json"));
        try {
            notifications = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()
                    .getAsJsonArray("notifications");
        } catch (IOException e) {
            throw new UncheckedIOException("inbox stand-in data not readable: " + file, e);
        }
        String path = "/v2/users/me/push_notifications";
        s.on("GET", path, r -> {
            int start = parse(r.param("start"), 0);
            int limit = parse(r.param("limit"), 10);
            JsonArray page = new JsonArray();
            int unread = 0;
            for (int i = 0; i < notifications.size(); i++) {
                JsonObject n = notifications.get(i).getAsJsonObject();
                if (i >= start && page.size() < limit) {
                    page.add(n);
                }
                if (!n.has("read") || !n.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("notifications", page);
            JsonObject stats = new JsonObject();
            stats.addProperty("unread", unread);
            data.add("stats", stats);
            return new StandInServer.Response(200, ok(data));
        });
        s.on("DELETE", path, r -> {
            notifications = new JsonArray();
            return new StandInServer.Response(200, ok(null));
        });
        // One route per notification id (the server matches whole paths).
        for (JsonElement e : notifications) {
            String id = e.getAsJsonObject().get("id").getAsString();
            s.on("PUT", path + "/" + id, r -> {
                JsonObject n = find(id);
                if (n == null) {
                    return new StandInServer.Response(404, error(404, "No notification " + id));
                }
                n.addProperty("read", Boolean.parseBoolean(r.param("read")));
                return new StandInServer.Response(200, ok(null));
            });
            s.on("DELETE", path + "/" + id, r -> {
                JsonObject n = find(id);
                if (n == null) {
                    return new StandInServer.Response(404, error(404, "No notification " + id));
                }
                notifications.remove(n);
                return new StandInServer.Response(200, ok(null));
            });
        }
        s.on("POST", "/v2/users/me/logNotification", r -> {
            String id = r.param("user_app_notification_id");
            String message = r.param("message");
            if ((id == null || id.isEmpty()) && (message == null || message.isEmpty())) {
                return new StandInServer.Response(400, error(400, "user_app_notification_id or message is required"));
            }
            logged.add(id != null && !id.isEmpty() ? id : message);
            return new StandInServer.Response(200, ok(null));
        });
    }

    private JsonObject find(String id) {
        for (JsonElement e : notifications) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
