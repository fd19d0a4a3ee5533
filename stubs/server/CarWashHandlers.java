// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the car wash part's endpoints (packages, package actions, receipts and their e-mail, the
// wash-bay code a scan reads). Answers come from each request and the data file
// stubs/server/carwash.json (system property standin.carwash overrides the path), which these
// handlers read and change. Payment stays with the server: a purchase or change answers with the
// payment page (action "url") until that page has been visited (GET car_wash/payment/{id}).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import static server.StandInServer.error;
import static server.StandInServer.ok;

public final class CarWashHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        File file = new File(System.getProperty("standin.carwash", "stubs/server/carwash.json"));
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("car wash stand-in data not readable: " + file, e);
        }
        s.on("GET", "/v2/car_wash/packages", r -> located(r) ? answer(packages(data, r)) : unlocated());
        for (JsonElement p : data.getAsJsonArray("packages")) {
            String id = p.getAsJsonObject().get("id").getAsString();
            for (String action : List.of("purchase", "change", "cancel", "payment")) {
                s.on("PUT", "/v2/car_wash/package/" + id + "/" + action,
                        r -> located(r) ? update(data, r, p.getAsJsonObject(), action) : unlocated());
            }
            // The payment page: visiting it stands for the user paying there.
            s.on("GET", "/v2/car_wash/payment/" + id, r -> {
                data.addProperty("paid", true);
                return new StandInServer.Response(200, ok(null));
            });
        }
        // Manage Plan's payment method names no package (the app sends a placeholder id): the active plan's payment page.
        s.on("PUT", "/v2/car_wash/package/:package_id/payment", r -> !located(r) ? unlocated() : activePackage(data) == null
                ? new StandInServer.Response(400, error(400, "No active car wash subscription."))
                : update(data, r, activePackage(data), "payment"));
        JsonObject receipts = data.getAsJsonObject("receipts");
        for (String type : receipts.keySet()) {
            s.on("GET", "/v2/car_wash/receipts/" + type, r -> {
                if (!located(r)) {
                    return unlocated();
                }
                JsonObject list = new JsonObject();
                list.addProperty("type", type);
                list.add("items", receipts.getAsJsonArray(type));
                return answer(list);
            });
            for (JsonElement item : receipts.getAsJsonArray(type)) {
                s.on("POST", "/v2/car_wash/receipts/email/" + item.getAsJsonObject().get("id").getAsString(), r -> {
                    String to = r.param("recipient_email_address");
                    return to == null || !to.contains("@")
                            ? new StandInServer.Response(400, error(400, "Please enter a valid e-mail address."))
                            : new StandInServer.Response(200, ok(null));
                });
            }
        }
        // The wash-bay QR code the car wash scanner read: {"code": ...}; a known bay queues the wash.
        s.on("POST", "/v2/car_wash/scan", r -> {
            if (!located(r)) {
                return unlocated();
            }
            JsonElement code = r.json().getAsJsonObject().get("code");
            boolean known = code != null && data.getAsJsonArray("bays").contains(code);
            boolean subscribed = activePackage(data) != null;
            if (!known || !subscribed) {
                return new StandInServer.Response(400, error(400, known ? "No active car wash subscription." : "Unknown wash bay code."));
            }
            return new StandInServer.Response(200, ok(null));
        });
    }

    private static JsonObject packages(JsonObject data, StandInServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.add("packages", data.getAsJsonArray("packages"));
        answer.addProperty("payment_configuration_url", paymentUrl(r, data.get("payment_configuration_url").getAsString()));
        return answer;
    }

    /** PUT car_wash/package/{id}/{action}: the package list after the action, with what the app does next. */
    private static StandInServer.Response update(JsonObject data, StandInServer.Request r, JsonObject pkg, String action) {
        boolean active = pkg.get("active").getAsBoolean();
        JsonObject next = new JsonObject();
        switch (action) {
            case "cancel":
                if (!active) {
                    return new StandInServer.Response(400, error(400, "This package is not active."));
                }
                pkg.addProperty("active", false);
                next.addProperty("type", "status");
                next.addProperty("status", true);
                break;
            case "payment":
                next.addProperty("type", "url");
                next.addProperty("url", paymentUrl(r, "car_wash/payment/" + pkg.get("id").getAsString()));
                break;
            default: // purchase or change
                if (active) {
                    return new StandInServer.Response(400, error(400, "This package is already active."));
                }
                if (!data.get("paid").getAsBoolean()) {
                    next.addProperty("type", "url");
                    next.addProperty("url", paymentUrl(r, "car_wash/payment/" + pkg.get("id").getAsString()));
                    break;
                }
                for (JsonElement p : data.getAsJsonArray("packages")) {
                    p.getAsJsonObject().addProperty("active", false);
                }
                pkg.addProperty("active", true);
                next.addProperty("type", "status");
                next.addProperty("status", true);
        }
        JsonObject answer = packages(data, r);
        answer.add("action", next);
        return answer(answer);
    }

    private static JsonObject activePackage(JsonObject data) {
        for (JsonElement p : data.getAsJsonArray("packages")) {
            if (p.getAsJsonObject().get("active").getAsBoolean()) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The app sends its position with each car wash request. */
    private static boolean located(StandInServer.Request r) {
        return r.query.get("latitude") != null && r.query.get("longitude") != null;
    }

    private static StandInServer.Response unlocated() {
        return new StandInServer.Response(400, error(400, "latitude and longitude are required"));
    }

    private static String paymentUrl(StandInServer.Request r, String path) {
        return "http://" + r.header("host") + "/v2/" + path;
    }

    private static StandInServer.Response answer(JsonElement data) {
        return new StandInServer.Response(200, ok(data));
    }
}
