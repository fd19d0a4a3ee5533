/*
 * Stand-in for the app's REST server (the real one can't be had here): the login and account
 * endpoints of app.remote.TorlarelApi that the login flows call, answering from each request and
 * the small data file stubs/server/login-data.json (system property torlarel.stub.loginData
 * overrides the path). SMS codes are "sent" by remembering the data file's code for the number
 * that asked, so a wrong code, an unknown number or a malformed number fail like the real server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginHandlers {
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    /** phone number -> code "sent" to it */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** v4 validate string -> phone number it was issued for */
    private final Map<String, String> validateStrings = new ConcurrentHashMap<>();
    /** phone number of the last v3 code request: verifySMS carries only the code */
    private volatile String lastPhone;

    /**
     * The stand-in server's own data (its "users"), when it registered this part: a v4 sign-in's
     * session is kept there, so the app's later calls with its token (users/me, refreshToken)
     * know the user.
     */
    JsonObject serverData;

    private LoginHandlers(JsonObject data) {
        this.data = data;
    }

    /** Registers the login endpoints on the stand-in server. */
    public static LoginHandlers register(HttpServer server) {
        LoginHandlers h = new LoginHandlers(loadData());
        server.createContext("/v2/authenticate/sendSMSVerification", h.handler(h::sendSmsVerification));
        server.createContext("/v2/authenticate/verifySMS", h.handler(h::verifySms));
        server.createContext("/v2/authenticate/setRecoveryEmailAddress", h.handler(h::setRecoveryEmail));
        server.createContext("/v2/authenticate/loyaltyAuthenticate/login", h.handler(h::loyaltyLogin));
        server.createContext("/v2/loyalty/extra/login", h.handler(h::loyaltyLogin));
        server.createContext("/v4/sms/getCode", h.handler(h::getCodeV4));
        server.createContext("/v4/sms/validateCode", h.handler(h::validateCodeV4));
        server.createContext("/v2/specials/age_gate", h.handler(h::ageGate));
        return h;
    }

    /**
     * The data file's store_form: a loyalty_config whose registration form shows an icon, picks a
     * home store (a map_list_object field) and takes an e-mail, for a run to put in its app version.
     */
    public static JsonObject storeForm() {
        return loadData().getAsJsonObject("store_form");
    }

    private static JsonObject loadData() {
        String path = System.getProperty("torlarel.stub.loginData", "stubs/server/login-data.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("login stand-in data not readable: " + path, e);
        }
    }

    // ---- endpoints ----

    private Reply sendSmsVerification(Request r) throws IOException {
        JsonObject body = r.json();
        String phone = digits(str(body, "mobile_phone_number"));
        if (phone.length() < 10) {
            return Reply.error(422, "Invalid phone number");
        }
        sentCodes.put(phone, data.get("sms_code").getAsString());
        lastPhone = phone;
        return Reply.ok(base(200));
    }

    private Reply verifySms(Request r) throws IOException {
        String code = r.form().get("code");
        String phone = lastPhone;
        if (phone == null || code == null || !code.equals(sentCodes.get(phone))) {
            return Reply.error(422, "Invalid verification code");
        }
        sentCodes.remove(phone);
        JsonObject account = accountBy("phone", phone);
        if (account == null) {
            // a number the data file does not know signs up as a new user
            account = new JsonObject();
            account.addProperty("phone", phone);
            account.addProperty("recovery_email_address", "");
        }
        JsonObject out = authData(account, device(r));
        out.addProperty("sms_verified", true);
        out.addProperty("new_user", !account.has("user_id"));
        return Reply.ok(out);
    }

    private Reply setRecoveryEmail(Request r) throws IOException {
        JsonObject body = r.json();
        JsonObject out = new JsonObject();
        String email = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains("@")) {
                email = e.getValue().getAsString();
            }
        }
        boolean ok = email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        out.addProperty("success", ok);
        if (!ok) {
            out.addProperty("message", "A valid email address is required");
        } else if (serverData != null) {
            // a saved form is kept with the server's data (recovery_forms), as the account's answers
            if (!serverData.has("recovery_forms")) {
                serverData.add("recovery_forms", new JsonArray());
            }
            serverData.getAsJsonArray("recovery_forms").add(body);
        }
        return Reply.ok(out);
    }

    private Reply loyaltyLogin(Request r) throws IOException {
        Map<String, String> form = r.form();
        String user = form.get("username");
        String password = form.get("password");
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            return Reply.error(422, "Username and password are required");
        }
        JsonObject account = accountBy("loyalty_username", user);
        if (account == null || !password.equals(str(account, "loyalty_password"))) {
            return Reply.error(401, "Invalid credentials");
        }
        // the in-app link keeps the session's account, so it links no device (the login screen's sign-in does)
        boolean inApp = r.exchange.getRequestURI().getPath().equals("/v2/loyalty/extra/login");
        JsonObject out = authData(account, inApp ? null : device(r));
        out.addProperty("loyalty_authenticated", true);
        if (inApp) {
            link(r.exchange.getRequestHeaders().getFirst("X-Auth-Token"), account);
        }
        return Reply.ok(out);
    }

    private Reply getCodeV4(Request r) throws IOException {
        JsonObject body = r.json();
        String phone = digits(str(body, "mobile_phone_number"));
        if (phone.length() < 10) {
            return Reply.error(422, "Invalid phone number");
        }
        sentCodes.put(phone, data.get("sms_code").getAsString());
        String validate = UUID.randomUUID().toString();
        validateStrings.put(validate, phone);
        JsonObject payload = new JsonObject();
        payload.addProperty("validate", validate);
        JsonObject out = base(200);
        out.add("data", payload);
        return Reply.ok(out);
    }

    private Reply validateCodeV4(Request r) throws IOException {
        // the validate string is the whole query: /v4/sms/validateCode?<validate>
        String validate = r.exchange.getRequestURI().getRawQuery();
        Map<String, String> form = r.form();
        String phone = validate == null ? null : validateStrings.get(validate);
        String formPhone = digits(form.get("mobile_phone_number"));
        String code = form.get("sms_verification_code");
        if (phone == null || !phone.equals(formPhone)) {
            return Reply.error(422, "Verification expired, request a new code");
        }
        if (code == null || !code.equals(sentCodes.get(phone))) {
            return Reply.error(422, "Invalid verification code");
        }
        sentCodes.remove(phone);
        validateStrings.remove(validate);
        JsonObject account = accountBy("phone", phone);
        long now = System.currentTimeMillis() / 1000;
        JsonObject session = session(account, phone, device(r));
        JsonObject token = new JsonObject();
        token.addProperty("token", str(session, "token"));
        token.addProperty("token_expires_at", now + 3600);
        token.addProperty("refresh_token", str(session, "refresh_token"));
        token.addProperty("refresh_token_expires_at", now + 30L * 24 * 3600);
        token.addProperty("is_locked_out", false);
        token.addProperty("user_display", account == null ? phone : str(account, "user_display"));
        // a known account with a loyalty login is sent on to loyalty sign-in; an unknown number
        // fills the server-driven registration form first
        token.addProperty("force_loyalty_login", account != null && account.has("loyalty_username"));
        token.addProperty("show_dynamic_form", account == null);
        JsonObject out = base(200);
        out.add("data", token);
        return Reply.ok(out);
    }

    /**
     * The in-app loyalty login links the account's loyalty card (and reward stats) to the session
     * that asked (a user or a guest of the server's data), so its later userCardExt finds the card.
     */
    private void link(String token, JsonObject account) {
        if (serverData == null || token == null) {
            return;
        }
        JsonObject caller = caller(token);
        JsonObject owner = null;
        for (JsonElement e : serverData.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            owner = str(u, "user_id").equals(str(account, "user_id")) ? u : owner;
        }
        if (caller != null && owner != null && owner.has("loyalty_card")) {
            caller.add("loyalty_card", owner.get("loyalty_card"));
            if (owner.has("sub_header")) {
                caller.add("sub_header", owner.get("sub_header"));
            }
        }
    }

    /** The session of a token: a guest or a user of the server's data, else null. */
    private JsonObject caller(String token) {
        JsonObject caller = serverData.has("guests") && serverData.getAsJsonObject("guests").has(token)
                ? serverData.getAsJsonObject("guests").getAsJsonObject(token) : null;
        for (JsonElement e : serverData.getAsJsonArray("users")) {
            caller = caller == null && token.equals(str(e.getAsJsonObject(), "token")) ? e.getAsJsonObject() : caller;
        }
        return caller;
    }

    /**
     * The device of the session that asked (X-Auth-Token: the app's start got that token from
     * checkStatus, with its device_uid), else null.
     */
    private String device(Request r) {
        String token = r.exchange.getRequestHeaders().getFirst("X-Auth-Token");
        JsonObject caller = serverData == null || token == null ? null : caller(token);
        return caller == null || str(caller, "device_uid").isEmpty() ? null : str(caller, "device_uid");
    }

    /**
     * The server's user record of a signed-in number: the known user of the account's user_id, else
     * a new record (with a fresh token and refresh token) added to the server's users. The signing-in
     * device is the record's from now on (and no other user's): a new process's checkStatus, which
     * has no token yet, finds the account by device_uid.
     */
    private JsonObject session(JsonObject account, String phone, String device) {
        JsonArray users = serverData != null ? serverData.getAsJsonArray("users") : new JsonArray();
        JsonObject user = null;
        for (JsonElement e : users) {
            if (device != null && device.equals(str(e.getAsJsonObject(), "device_uid"))) {
                e.getAsJsonObject().remove("device_uid");
            }
            if (account != null && str(e.getAsJsonObject(), "user_id").equals(str(account, "user_id"))) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", str(account, "user_id"));
            user.addProperty("phone", phone);
            user.addProperty("email", str(account, "email"));
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("refresh_token", UUID.randomUUID().toString());
            JsonObject profileUser = new JsonObject();
            profileUser.addProperty("id", account == null ? 0 : Integer.parseInt(str(account, "user_id")));
            profileUser.addProperty("first_name", str(account, "user_display"));
            profileUser.addProperty("email", str(account, "email"));
            profileUser.addProperty("verified", 1);
            JsonObject profile = new JsonObject();
            profile.add("user", profileUser);
            user.add("profile", profile);
            users.add(user);
        }
        if (device != null) {
            user.addProperty("device_uid", device);
        }
        return user;
    }

    private Reply ageGate(Request r) throws IOException {
        Map<String, String> form = r.form();
        String birthday = form.get("birthday");
        JsonObject result = new JsonObject();
        LocalDate date = parseDate(birthday);
        if (date == null) {
            result.addProperty("status", false);
            result.addProperty("error", "Enter your date of birth");
        } else {
            int age = Period.between(date, LocalDate.now()).getYears();
            boolean old = age >= data.get("min_age").getAsInt();
            result.addProperty("status", old);
            if (old && serverData != null && form.get("page_id") != null) {
                // the page behind the gate is answered without its age-gate preview from now on
                if (!serverData.has("age_verified_pages")) {
                    serverData.add("age_verified_pages", new JsonArray());
                }
                serverData.getAsJsonArray("age_verified_pages").add(form.get("page_id"));
            }
            if (!old) {
                result.addProperty("error", "You must be " + data.get("min_age").getAsInt()
                        + " or older to continue");
            }
        }
        JsonObject out = base(200);
        out.add("data", result);
        return Reply.ok(out);
    }

    // ---- helpers ----

    private static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[] {"yyyy-MM-dd", "MM/dd/yyyy", "MM-dd-yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private JsonObject accountBy(String key, String value) {
        JsonArray accounts = data.getAsJsonArray("accounts");
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(key) && a.get(key).getAsString().equals(value)) {
                return a;
            }
        }
        return null;
    }

    /** A sign-in's answer: the account's own session (a new one for a number with no account yet), as v4's. */
    private JsonObject authData(JsonObject account, String device) {
        JsonObject out = base(200);
        out.addProperty("auth_token", str(session(account.has("user_id") ? account : null, str(account, "phone"), device), "token"));
        out.addProperty("email", str(account, "email"));
        out.addProperty("user_id", str(account, "user_id"));
        out.addProperty("user_display", str(account, "user_display"));
        out.addProperty("recovery_email_address", str(account, "recovery_email_address"));
        return out;
    }

    private static JsonObject base(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", code);
        out.addProperty("responseStatus", code < 400 ? "success" : "error");
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private interface Endpoint {
        Reply answer(Request r) throws IOException;
    }

    private HttpHandler handler(Endpoint endpoint) {
        return exchange -> {
            try {
                Reply reply;
                if (!"POST".equals(exchange.getRequestMethod())) {
                    reply = Reply.error(405, "Method not allowed");
                } else {
                    reply = endpoint.answer(new Request(exchange));
                }
                byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(reply.status, bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(bytes);
                }
            } finally {
                exchange.close();
            }
        };
    }

    private static final class Request {
        final HttpExchange exchange;
        private String body;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    in.transferTo(buf);
                    body = buf.toString(StandardCharsets.UTF_8);
                }
            }
            return body;
        }

        JsonObject json() throws IOException {
            String text = body();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() throws IOException {
            Map<String, String> out = new HashMap<>();
            for (String pair : body().split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    private static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonObject body) {
            return new Reply(200, body);
        }

        static Reply error(int status, String message) {
            JsonObject out = base(status);
            JsonArray errors = new JsonArray();
            errors.add(message);
            out.add("errors", errors);
            return new Reply(status, out);
        }
    }
}
