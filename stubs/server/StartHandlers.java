// Stand-in for the app's REST server: the endpoints the app's start (SplashActivity) calls, answered
// from each request and stubs/server/data.json ("app_version", "users", "header"); the header's points
// are the loyalty part's (LoyaltyHandlers).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer.Request;
import server.StandInServer.Response;

import static server.StandInServer.error;
import static server.StandInServer.ok;

final class StartHandlers implements StandInServer.Part {

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        server = s;
        s.on("GET", "/v2/app/version", r -> new Response(200, appVersion(r.param("version"))));
        s.on("GET", "/v2/app/versionCheckExt", r -> new Response(200, ok(appVersion(r.param("version")))));
        s.on("POST", "/v2/authenticate/checkStatus", this::checkStatus);
        s.on("POST", "/v3/authenticate/checkStatus", this::checkStatus);
        s.on("POST", "/v2/authenticate", this::authenticate);
        s.on("POST", "/v4/sms/refreshToken", this::refreshToken);
        s.on("GET", "/v2/users/me", r -> withUser(r, u -> new Response(200, u.get("profile"))));
        s.on("POST", "/v2/users/me/saveAction", this::saveAction);
        s.on("POST", "/v2/utility/clearCache", this::clearCache);
        s.on("GET", "/v2/users/me/headerExt", r -> withUser(r, u -> new Response(200, ok(header(u)))));
        s.on("GET", "/v2/loyalty/userCardExt", r -> withUser(r, u -> u.has("loyalty_card")
                ? new Response(200, ok(u.get("loyalty_card")))
                : new Response(405, error(405, "Loyalty account not linked"))));
    }

    /**
     * The data file's app version; when the request names the client's version, update_available and
     * force_update say whether it is older than current_version and minimum_version.
     */
    private JsonObject appVersion(String clientVersion) {
        JsonObject version = server.data.getAsJsonObject("app_version").deepCopy();
        JsonObject app = version.getAsJsonObject("app");
        if (clientVersion != null && app != null) {
            app.addProperty("update_available", older(clientVersion, str(app, "current_version")) ? 1 : 0);
            app.addProperty("force_update", older(clientVersion, str(app, "minimum_version")) ? 1 : 0);
        }
        return version;
    }

    /** Dotted versions compared part by part as numbers: "42.00.05" is older than "42.1". */
    static boolean older(String version, String than) {
        if (than == null) {
            return false;
        }
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i].replaceAll("\\D", "0")) : 0;
            long y = i < b.length ? Long.parseLong(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /**
     * A token the server handed out (X-Auth-Token) or a known device gets its user's session; an
     * unknown one a new guest session.
     */
    private Response checkStatus(Request r) {
        String device = r.param("device_uid");
        if (device == null || device.isEmpty()) {
            return new Response(400, error(400, "device_uid is required"));
        }
        JsonObject user = find("token", r.header("X-Auth-Token"));
        user = user != null ? user : find("device_uid", device);
        JsonObject auth = new JsonObject();
        if (user != null) {
            auth.addProperty("email", str(user, "email"));
            auth.addProperty("user_id", str(user, "user_id"));
            auth.addProperty("auth_token", str(user, "token"));
            auth.addProperty("new_user", false);
            auth.addProperty("user_display", str(user.getAsJsonObject("profile").getAsJsonObject("user"), "first_name"));
            auth.addProperty("recovery_email_address", str(user, "recovery_email_address"));
        } else {
            String token = "guest-" + device;
            JsonObject guest = new JsonObject();
            guest.addProperty("device_uid", device);
            // a guest has a user record too, with no name or email yet
            JsonObject guestUser = new JsonObject();
            guestUser.addProperty("id", 0);
            guestUser.addProperty("email", "");
            guestUser.addProperty("verified", 0);
            JsonObject guestProfile = new JsonObject();
            guestProfile.add("user", guestUser);
            guest.add("profile", guestProfile);
            guests().add(token, guest);
            auth.addProperty("user_id", "");
            auth.addProperty("auth_token", token);
            auth.addProperty("new_user", true);
        }
        auth.addProperty("show_login_alert", false);
        auth.addProperty("sms_required", false);
        JsonObject body = ok(null);
        body.add("authentication", auth);
        return new Response(200, body);
    }

    private Response authenticate(Request r) {
        JsonObject user = find("email", r.param("email"));
        if (user == null) {
            return new Response(401, error(401, "Unknown email"));
        }
        // the signing-in device is the account's from now on (and no other user's): a new process's
        // checkStatus, which has no token yet, finds the account by device_uid
        String device = r.param("device_uid");
        server.data.getAsJsonArray("users").forEach(u -> {
            if (device != null && device.equals(str(u.getAsJsonObject(), "device_uid"))) {
                u.getAsJsonObject().remove("device_uid");
            }
        });
        user.addProperty("device_uid", device);
        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", str(user, "user_id"));
        auth.addProperty("token", str(user, "token"));
        auth.addProperty("first_login", 0);
        auth.addProperty("verified", 1);
        auth.addProperty("locked_out", 0);
        auth.addProperty("expiration", System.currentTimeMillis() / 1000 + 86400);
        JsonObject body = ok(null);
        body.add("authentication", auth);
        return new Response(200, body);
    }

    private Response refreshToken(Request r) {
        JsonObject user = find("refresh_token", r.param("refresh_token"));
        if (user == null && r.param("refresh_token") == null) {
            // no refresh token (a v2 sign-in keeps none): the account the request's X-Auth-Token names
            user = find("token", r.header("X-Auth-Token"));
        }
        boolean guest = false;
        if (user == null && r.param("refresh_token") == null && r.param("device_uid") != null) {
            // a device with no session yet (login type 4's splash) gets a guest session, as checkStatus
            // gives, locked out (the app keeps it as not logged in, a new user)
            checkStatus(r);
            guest = true;
            user = guests().getAsJsonObject("guest-" + r.param("device_uid"));
            user.addProperty("token", "guest-" + r.param("device_uid"));
        }
        if (user == null) {
            return new Response(401, error(401, "Invalid refresh token"));
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject token = new JsonObject();
        token.addProperty("token", str(user, "token"));
        token.addProperty("token_expires_at", now + 86400);
        token.addProperty("refresh_token", str(user, "refresh_token"));
        token.addProperty("refresh_token_expires_at", now + 30 * 86400);
        token.addProperty("is_locked_out", guest);
        token.addProperty("user_display", str(user.getAsJsonObject("profile").getAsJsonObject("user"), "first_name"));
        return new Response(200, ok(token));
    }

    /**
     * Sign Out: the account's session ends (a new token, its device no longer linked), so neither the
     * old token nor the device finds it at the next status check; a later sign-in links again.
     */
    private Response clearCache(Request r) {
        return withUser(r, u -> {
            if (u.has("user_id")) {
                u.addProperty("token", "token-" + java.util.UUID.randomUUID());
                u.remove("device_uid");
            }
            JsonObject actions = new JsonObject();
            actions.addProperty("logout", true);
            JsonObject data = new JsonObject();
            data.add("actions", actions);
            return new Response(200, ok(data));
        });
    }

    /** Keeps each action under the user's (or guest's) "actions" in the data. */
    private Response saveAction(Request r) {
        String action = r.param("action");
        if (action == null || action.isEmpty()) {
            return new Response(400, error(400, "action is required"));
        }
        return withUser(r, u -> {
            if (!u.has("actions")) {
                u.add("actions", new com.google.gson.JsonArray());
            }
            u.getAsJsonArray("actions").add(action);
            return new Response(200, ok(null));
        });
    }

    private JsonObject header(JsonObject user) {
        JsonObject header = server.data.getAsJsonObject("header").deepCopy();
        JsonObject profile = user.has("profile") ? user.getAsJsonObject("profile").getAsJsonObject("user") : null;
        String name = profile != null ? str(profile, "first_name") : null;
        header.getAsJsonObject("header").addProperty("title", name != null ? "Hi, " + name : "Welcome");
        if (user.has("sub_header")) {
            // the user's reward stats, their points the ones the loyalty part holds (a redeem spends them)
            JsonArray stats = user.getAsJsonArray("sub_header").deepCopy();
            for (JsonElement stat : stats) {
                if ("Points".equals(str(stat.getAsJsonObject(), "subtitle"))) {
                    stat.getAsJsonObject().addProperty("title", loyaltyPoints());
                }
            }
            header.add("sub_header", stats);
        }
        return header;
    }

    /** The points of the loyalty part's account (stubs/server/loyalty.json, as requests changed them). */
    private static String loyaltyPoints() {
        for (StandInServer.Part part : StandInServer.PARTS) {
            if (part instanceof LoyaltyHandlers) {
                return ((LoyaltyHandlers) part).data.getAsJsonObject("loyalty").get("points").getAsString();
            }
        }
        return null;
    }

    /** Runs body with the user (or a guest record) of the request's X-Auth-Token, else 401. */
    private Response withUser(Request r, java.util.function.Function<JsonObject, Response> body) {
        String token = r.header("X-Auth-Token");
        JsonObject user = find("token", token);
        if (user == null && token != null && guests().has(token)) {
            user = guests().getAsJsonObject(token);
        }
        return user != null ? body.apply(user) : new Response(401, error(401, "Not authenticated"));
    }

    private JsonObject find(String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject guests() {
        if (!server.data.has("guests")) {
            server.data.add("guests", new JsonObject());
        }
        return server.data.getAsJsonObject("guests");
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
