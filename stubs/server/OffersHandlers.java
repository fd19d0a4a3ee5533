// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the offers endpoints (feed pages, clip/save, redeem, an offer's redeem module, report,
// share, comments (posted, listed) and votes, server-driven modals and their submits, gated-offer
// scanner). Answers come from each request and
// the data file stubs/server/offers.json, which these handlers read and change.
// Self-contained: OffersHandlers.register(httpServer) adds its contexts to a
// com.sun.net.httpserver.HttpServer (the stand-in server's registration can call it in one line).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class OffersHandlers {

    /** Answers keep their null values, as the app's server sends them (a missing required_gated_modal means the app's default gate). */
    private static final Gson GSON = new com.google.gson.GsonBuilder().serializeNulls().create();

    /** The data file's content (pages, modals, comments, scanners) and what requests changed. */
    public final JsonObject data;

    /** The stand-in server's own data, when it registered this part (its app_version's loyalty_config). */
    public JsonObject serverData;

    public OffersHandlers(JsonObject data) {
        this.data = data;
    }

    /** Registers the offers endpoints with the data file named by standin.offers, else stubs/server/offers.json. */
    public static OffersHandlers register(HttpServer server) throws IOException {
        File file = new File(System.getProperty("standin.offers", "stubs/server/offers.json"));
        OffersHandlers handlers = new OffersHandlers(
                JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject());
        handlers.registerOn(server);
        return handlers;
    }

    public void registerOn(HttpServer server) {
        server.createContext("/v2/pages/", ex -> answer(ex, this::page));
        server.createContext("/v2/discounts/saveCompact", ex -> answer(ex, this::saveCompact));
        server.createContext("/v2/discounts/redeemDiscount", ex -> answer(ex, this::redeem));
        server.createContext("/v2/users/me/reportDiscount", ex -> answer(ex, this::report));
        server.createContext("/v2/users/me/createDiscountComment", ex -> answer(ex, this::createComment));
        server.createContext("/v2/discount/", ex -> answer(ex, this::redeemModule));
        server.createContext("/v2/users/me/share", ex -> answer(ex, this::share));
        server.createContext("/v2/stores/", ex -> answer(ex, this::comments));
        server.createContext("/v2/comments/", ex -> answer(ex, this::comment));
        server.createContext("/v2/modal/", ex -> answer(ex, this::modal));
        server.createContext("/v2/scanner/", ex -> answer(ex, this::scanner));
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String[] path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        /** The app's X-Auth-Token: whose request it is. */
        final String token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            token = ex.getRequestHeaders().getFirst("X-Auth-Token");
            path = ex.getRequestURI().getPath().replaceFirst("^/", "").split("/");
            decode(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decode(body, params);
            } else if (!body.isBlank()) {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        }

        String param(String name) {
            return params.get(name);
        }
    }

    /** Status and body of an answer. */
    static final class Res {
        final int status;
        final JsonObject body;

        Res(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Res handle(Req req);
    }

    private static void answer(HttpExchange ex, Handler handler) throws IOException {
        Res res;
        try {
            res = handler.handle(new Req(ex));
        } catch (RuntimeException e) {
            res = error(500, String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The app's error body (BaseResponse): responseCode, responseStatus, errors, message. */
    static Res error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseStatus", "error");
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        // The app's failure reader (parsing.ResponseParser) shows the body's "message".
        o.addProperty("message", message);
        return new Res(code, o);
    }

    /** The app's success envelope (BaseResponse2), with data when given. */
    static Res ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 200);
        o.addProperty("responseStatus", "success");
        o.add("errors", new JsonArray());
        if (payload != null) {
            o.add("data", payload);
        }
        return new Res(200, o);
    }

    private JsonObject section(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** GET pages/{id}: the page; search_string keeps the items whose text holds it (and the search box). */
    private Res page(Req r) {
        if (r.path.length != 3) {
            return error(404, "No stand-in for /" + String.join("/", r.path));
        }
        JsonObject page = section("pages").getAsJsonObject(r.path[2]);
        if (page == null) {
            return error(404, "Page not found");
        }
        // A page whose data names an error_status answers that error (a server failure of the feed).
        if (page.has("error_status")) {
            return error(page.get("error_status").getAsInt(), "Server error");
        }
        JsonObject answer = page.deepCopy();
        // A page with nearby_stores answers with the one nearest the request's position as its
        // store (a request without a position keeps the page's own store).
        double lat = parseDouble(r.param("latitude")), lon = parseDouble(r.param("longitude"));
        if (answer.has("nearby_stores") && (lat != 0 || lon != 0)) {
            double best = Double.MAX_VALUE;
            for (JsonElement e : answer.remove("nearby_stores").getAsJsonArray()) {
                JsonObject store = e.getAsJsonObject();
                double d = Math.pow(parseDouble(store.get("latitude").getAsString()) - lat, 2)
                        + Math.pow(parseDouble(store.get("longitude").getAsString()) - lon, 2);
                if (d < best) {
                    best = d;
                    answer.add("store", store);
                }
            }
        }
        answer.remove("nearby_stores");
        // A page whose age gate the user passed (LoginHandlers' specials/age_gate) comes without it.
        if (serverData != null && serverData.has("age_verified_pages")
                && serverData.getAsJsonArray("age_verified_pages").contains(new com.google.gson.JsonPrimitive(r.path[2]))) {
            answer.remove("preview");
        }
        // A page carries the app's loyalty config (the app stores it from each feed answer).
        JsonObject version = serverData != null ? serverData.getAsJsonObject("app_version") : null;
        if (!answer.has("loyalty_config") && version != null && version.has("loyalty_config")) {
            answer.add("loyalty_config", version.get("loyalty_config"));
        }
        // Each offer's statistics carry the server's clock (seconds), as the app's time checks need.
        for (JsonElement item : answer.has("items") ? answer.getAsJsonArray("items") : new JsonArray()) {
            JsonObject d = item.getAsJsonObject().getAsJsonObject("discount");
            if (d != null && d.has("statistics")) {
                JsonObject st = d.getAsJsonObject("statistics");
                st.addProperty("current_time", System.currentTimeMillis() / 1000);
                // An offer that ends some time after the request: the data names how long (ends_in_seconds).
                if (st.has("ends_in_seconds")) {
                    st.addProperty("end_time", System.currentTimeMillis() / 1000 + st.remove("ends_in_seconds").getAsLong());
                }
            }
        }
        String search = r.param("search_string");
        if (search != null && !search.isEmpty() && answer.has("items")) {
            JsonArray kept = new JsonArray();
            for (JsonElement item : answer.getAsJsonArray("items")) {
                if (item.toString().toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US))
                        || "search".equals(item.getAsJsonObject().get("type").getAsString())) {
                    kept.add(item);
                }
            }
            answer.add("items", kept);
        }
        return ok(answer);
    }

    /** The discount object of that id in any page, or null. */
    private JsonObject discount(String id) {
        for (Map.Entry<String, JsonElement> page : section("pages").entrySet()) {
            JsonArray items = page.getValue().getAsJsonObject().getAsJsonArray("items");
            if (items == null) {
                continue;
            }
            for (JsonElement item : items) {
                JsonObject d = item.getAsJsonObject().getAsJsonObject("discount");
                if (d != null && d.has("id") && d.get("id").getAsString().equals(id)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** POST discounts/saveCompact: clips (status true) or unclips the discount. */
    private Res saveCompact(Req r) {
        JsonObject d = discount(r.param("discount_id"));
        if (d == null) {
            return error(404, "Offer not found");
        }
        boolean status = Boolean.parseBoolean(r.param("status"));
        d.addProperty("user_saved", status);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("show_animation", status);
        return ok(answer);
    }

    /**
     * POST discounts/redeemDiscount: refused for an unknown offer, an offer whose expires_at (epoch
     * seconds) has passed, or one already redeemed redeem_limit times; else counted.
     */
    private Res redeem(Req r) {
        JsonObject d = discount(r.param("discount_id"));
        if (d == null) {
            return error(404, "Offer not found");
        }
        // The offer's statistics (DiscountData's "statistics"): end_time in seconds, max_limit/times_used.
        JsonObject st = d.has("statistics") ? d.getAsJsonObject("statistics") : new JsonObject();
        if (st.has("end_time") && st.get("end_time").getAsLong() > 0
                && st.get("end_time").getAsLong() * 1000L < System.currentTimeMillis()) {
            return error(410, "This offer has expired.");
        }
        int redeemed = st.has("times_used") ? st.get("times_used").getAsInt() : 0;
        if (st.has("max_limit") && st.get("max_limit").getAsInt() > 0 && redeemed >= st.get("max_limit").getAsInt()) {
            return error(409, "This offer has already been redeemed.");
        }
        st.addProperty("times_used", redeemed + 1);
        return ok(null);
    }

    /** POST users/me/reportDiscount: a reason is needed (the app's report dialog sends its reason with an empty subject and message). */
    private Res report(Req r) {
        if (isBlank(r.param("reason"))) {
            return error(400, "Please tell us what is wrong with this offer.");
        }
        if (discount(r.param("discount_id")) == null) {
            return error(404, "Offer not found");
        }
        JsonArray reports = data.has("reports") ? data.getAsJsonArray("reports") : new JsonArray();
        reports.add(GSON.toJsonTree(r.params));
        data.add("reports", reports);
        // The app's report callbacks (SupportTicketCallback, SupportTicketCallback2) take 409 as the
        // ticket received.
        Res received = ok(null);
        received.body.addProperty("responseCode", 409);
        return new Res(409, received.body);
    }

    /**
     * POST users/me/createDiscountComment: the comment goes at the end of the offer's comments (as
     * the comments list shows them) under the name of the token's user, and counts in the offer's
     * comment_count; the answer is the app's Comment (the envelope with the comment).
     */
    private Res createComment(Req r) {
        if (isBlank(r.param("comment"))) {
            return error(400, "Comment cannot be empty");
        }
        JsonObject d = discount(r.param("discount_id"));
        if (d == null) {
            return error(404, "Offer not found");
        }
        JsonObject user = null;
        for (JsonElement e : serverData != null ? serverData.getAsJsonArray("users") : new JsonArray()) {
            if (r.token != null && e.getAsJsonObject().has("token") && r.token.equals(e.getAsJsonObject().get("token").getAsString())) {
                user = e.getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("user");
            }
        }
        if (user == null) {
            return error(401, "Not authenticated");
        }
        int id = 1;
        for (Map.Entry<String, JsonElement> list : section("comments").entrySet()) {
            for (JsonElement c : list.getValue().getAsJsonArray()) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
        JsonObject author = new JsonObject();
        author.add("id", user.get("id"));
        author.add("name", user.get("first_name"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.add("user", author);
        comment.addProperty("votes", 0);
        comment.addProperty("comment", r.param("comment").trim());
        comment.addProperty("reported", false);
        comment.addProperty("created", System.currentTimeMillis() / 1000);
        String discountId = d.get("id").getAsString();
        if (!section("comments").has(discountId)) {
            section("comments").add(discountId, new JsonArray());
        }
        section("comments").getAsJsonArray(discountId).add(comment);
        d.addProperty("comment_count", (d.has("comment_count") ? d.get("comment_count").getAsInt() : 0) + 1);
        Res answer = ok(null);
        answer.body.add("comment", comment);
        return answer;
    }

    /**
     * GET discount/{id}: the offer's redeem module (the app's DiscountModule): its redeem (the offer's
     * id, image, headline as subject, description and fine print as lines, code and its format) and
     * the offer's confirmation when its data has one.
     */
    private Res redeemModule(Req r) {
        JsonObject d = r.path.length == 3 ? discount(r.path[2]) : null;
        if (d == null) {
            return error(404, "Offer not found");
        }
        JsonObject redeem = new JsonObject();
        redeem.add("id", d.get("id"));
        redeem.add("image", d.get("image"));
        redeem.add("headline", d.get("headline"));
        redeem.add("subject", d.get("headline"));
        JsonObject code = d.getAsJsonObject("code");
        if (code != null && code.get("exists").getAsBoolean()) {
            redeem.add("barcode", code.get("value"));
            redeem.add("barcode_type", code.get("encode_format"));
        }
        redeem.addProperty("show_coupon_not_accepted_button", true);
        JsonArray lines = new JsonArray();
        for (String key : new String[]{"desc", "fine_print"}) {
            if (d.has(key)) {
                JsonObject line = new JsonObject();
                line.add("copy", d.get(key));
                lines.add(line);
            }
        }
        redeem.add("lines", lines);
        JsonObject module = new JsonObject();
        module.add("redeem", redeem);
        if (d.has("confirmation")) {
            module.add("confirmation", d.get("confirmation"));
        }
        return ok(module);
    }

    /** POST users/me/share and users/me/shareApp: counts shares per platform. */
    private Res share(Req r) {
        String platform = r.param("platform");
        if (isBlank(platform)) {
            return error(400, "platform is required");
        }
        JsonObject shares = section("shares");
        shares.addProperty(platform, (shares.has(platform) ? shares.get(platform).getAsInt() : 0) + 1);
        return ok(null);
    }

    /** GET stores/{store}/discounts/{id}/comments: limit comments from offset start. */
    private Res comments(Req r) {
        if (r.path.length != 6 || !"comments".equals(r.path[5])) {
            return error(404, "No stand-in for /" + String.join("/", r.path));
        }
        JsonArray all = section("comments").getAsJsonArray(r.path[4]);
        int start = parse(r.param("start"), 0);
        int limit = parse(r.param("limit"), 20);
        JsonArray page = new JsonArray();
        for (int i = start; all != null && i < all.size() && i < start + limit; i++) {
            page.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 200);
        answer.addProperty("responseStatus", "success");
        answer.add("comments", page);
        return new Res(200, answer);
    }

    /** PUT comments/{id}: vote adds to the votes, report_discount marks it reported. */
    private Res comment(Req r) {
        int id = parse(r.path[r.path.length - 1], -1);
        for (Map.Entry<String, JsonElement> list : section("comments").entrySet()) {
            for (JsonElement c : list.getValue().getAsJsonArray()) {
                JsonObject comment = c.getAsJsonObject();
                if (comment.get("id").getAsInt() != id) {
                    continue;
                }
                if ("DELETE".equals(r.method)) {
                    list.getValue().getAsJsonArray().remove(c);
                } else if (r.param("vote") != null) {
                    comment.addProperty("votes", comment.get("votes").getAsInt() + parse(r.param("vote"), 0));
                } else if (r.param("report_discount") != null) {
                    comment.addProperty("reported", true);
                }
                return ok(null);
            }
        }
        return error(404, "Comment not found");
    }

    /**
     * GET modal/{view}: the modal. POST modal/{view}: the submit; each key of the modal's
     * "required" list must be in the body, else its required_alert comes back; then its success
     * answer (toast_text or a route).
     */
    private Res modal(Req r) {
        JsonObject modal = section("modals").getAsJsonObject(r.path.length > 2 ? r.path[2] : "");
        if (modal == null) {
            return error(404, "Modal not found");
        }
        if ("GET".equals(r.method)) {
            JsonObject shown = modal.deepCopy();
            shown.remove("required");
            shown.remove("on_submit");
            return ok(shown);
        }
        if (modal.has("required")) {
            for (JsonElement key : modal.getAsJsonArray("required")) {
                if (isBlank(r.param(key.getAsString()))) {
                    String alert = modal.has("required_alert") ? modal.get("required_alert").getAsString()
                            : key.getAsString() + " is required";
                    return error(422, alert);
                }
            }
        }
        JsonArray submits = data.has("modal_submits") ? data.getAsJsonArray("modal_submits") : new JsonArray();
        submits.add(r.json);
        data.add("modal_submits", submits);
        return ok(modal.has("on_submit") ? modal.get("on_submit") : new JsonObject());
    }

    /** GET scanner/{id}: the scanner. POST scanner/{id} (kept under scanner_submits): the code grants access when it matches, else its invalid answer. */
    private Res scanner(Req r) {
        JsonObject scanner = section("scanners").getAsJsonObject(r.path.length > 2 ? r.path[2] : "");
        if (scanner == null) {
            return error(404, "Scanner not found");
        }
        if ("GET".equals(r.method)) {
            JsonObject shown = scanner.deepCopy();
            shown.remove("code");
            shown.remove("on_success");
            shown.remove("invalid");
            return ok(shown);
        }
        JsonArray submits = data.has("scanner_submits") ? data.getAsJsonArray("scanner_submits") : new JsonArray();
        submits.add(GSON.toJsonTree(r.params));
        data.add("scanner_submits", submits);
        // Another code is answered as the app's ScannerPostResponse implies: not valid, with the
        // scanner's invalid subject and button.
        if (!scanner.get("code").getAsString().equals(r.param("code"))) {
            JsonObject refused = new JsonObject();
            refused.addProperty("valid", false);
            refused.add("invalid", scanner.get("invalid"));
            return ok(refused);
        }
        return ok(scanner.has("on_success") ? scanner.get("on_success") : new JsonObject());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
