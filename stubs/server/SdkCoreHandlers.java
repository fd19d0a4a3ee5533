// Stand-in for the SDK's server (the part named "SDK core"): the session endpoints that
// app/sync2/SessionSyncJob and the session replay upload (app/sessions3) call under
// {apm url} = http://<host>/api/sdk/v3, and the crash reports that app/crashsync/CrashCleaner
// sends (POST /crashes under the same root; ANRs and fatal hangs on /crashes/anr and
// /crashes/fatal_hang; each one's files then on /crashes/:token/attachments), the bug reports (POST /bugs) and the SDK's features
// (GET /features), the app terminations (POST /crashes/android_user_termination) and the
// diagnostics (POST /diagnostics: the stored non-fatals, custom traces and SDK event counts). It keeps
// what it receives in memory so that tests and the start command can see it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class SdkCoreHandlers implements StandInServer.Part {
    public static final String PREFIX = "/api/sdk/v3";

    /** Bodies of the session batches received on POST /sessions/v3, newest last. */
    public static final List<String> SESSION_BATCHES = Collections.synchronizedList(new ArrayList<String>());
    /** "logs <session id> <bytes>" or "attachments <session id> <bytes>" per upload received. */
    public static final List<String> SESSION_UPLOADS = Collections.synchronizedList(new ArrayList<String>());

    /** Bodies of the crash reports received on POST /crashes, newest last. */
    public static final List<String> CRASHES = Collections.synchronizedList(new ArrayList<String>());

    /** "<token> <file_type> <file name> <content>" per attachment on POST /crashes/:crash_token/attachments (crashes, ANRs, fatal hangs, terminations). */
    public static final List<String> CRASH_ATTACHMENTS = Collections.synchronizedList(new ArrayList<String>());
    /** A status POST /crashes answers with instead of taking the crash (0: takes it); tests set it. */
    public static volatile int CRASH_ERROR = 0;
    private static final Pattern MULTIPART_FIELD = Pattern.compile("name=\"metadata\\[file_type\\]\"\r\n\r\n([^\r]*)\r\n");
    private static final Pattern MULTIPART_FILE = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"\r\n[^\r]*\r\n\r\n(.*?)\r\n--", Pattern.DOTALL);

    /** Bodies of the diagnostics received on POST /diagnostics (the stored non-fatals and custom traces), newest last. */
    public static final List<String> DIAGNOSTICS = Collections.synchronizedList(new ArrayList<String>());

    /** Bodies of the app terminations received on POST /crashes/android_user_termination, newest last. */
    public static final List<String> TERMINATIONS = Collections.synchronizedList(new ArrayList<String>());

    /** Bodies of the ANRs received on POST /crashes/anr, newest last. */
    public static final List<String> ANRS = Collections.synchronizedList(new ArrayList<String>());
    /** Bodies of the fatal hangs received on POST /crashes/fatal_hang, newest last. */
    public static final List<String> FATAL_HANGS = Collections.synchronizedList(new ArrayList<String>());
    /** While above 0, POST /bugs is refused for the rate limit (429) for this many seconds. */
    public static volatile int bugsRefusedFor;

    /** A sent bug's uploads, "<id> state_logs" or "<id> attachments <bytes> <file name>", in order. */
    public static final List<String> BUG_UPLOADS = Collections.synchronizedList(new ArrayList<String>());
    /** Bodies of the bugs' state logs (their user_steps ...), newest last. */
    public static final List<String> BUG_STATE_LOGS = Collections.synchronizedList(new ArrayList<String>());

    /** Bodies of the APM sessions received on POST /api/apm/v1/sessions, newest last. */
    public static final List<String> APM_SESSIONS = Collections.synchronizedList(new ArrayList<String>());

    /** Bodies of the bug reports received on POST /bugs, newest last. */
    public static final List<String> BUGS = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The SDK's features and remote config as GET /features answers them (the keys the SDK's
     * features handlers read: plan state, crash_reporting and crashes, feature_flags, the session
     * replay limits, the diagnostics' custom traces and SDK event counts, APM's app flows and WebViews: "apm" "traces" and "ui"); a test may
     * swap in another answer.
     */
    public static volatile String FEATURES = "{\"ttl\":86400,\"is_active\":true,\"sdk_version\":\"stand-in\","
            + "\"crash_reporting\":true,\"crashes\":{\"non_fatal\":true,\"anr\":false,\"exit_info\":{\"enabled\":true}},"
            + "\"feature_flags\":{\"mode\":1,\"limit\":150},\"network_log_char_limit\":4096,"
            + "\"diagnostics\":{\"sync_interval\":1440,\"custom_traces\":{\"enabled\":true,\"count\":15,\"record_sdk_launch_trace\":true},\"sdk_events\":{\"enabled\":true}},"
            + "\"session_replay\":{\"enabled\":true,\"network\":true,\"instabug_log\":true,\"user_steps\":true,"
            + "\"screenshots\":true,\"max_logs\":500,\"sampling_rate\":100,\"max_session_mb\":15,\"max_sdk_mb\":50},"
            + "\"apm\":{\"traces\":{\"enabled\":true},\"ui\":{\"webviews\":{\"enabled\":true,\"partial_enabled\":true,\"partial_percentage\":0.75}}}}";

    private static final Pattern SESSION_FILE = Pattern.compile(PREFIX + "/sessions/([^/]+)/(logs|attachments)");

    public SdkCoreHandlers() {
    }

    /**
     * On the shared stand-in (StandInServer's PARTS): the session batches, and the per-session
     * uploads under a ":session_id" route (register(HttpServer) serves both on a server of its own).
     */
    /** A crash's, ANR's, fatal hang's or termination's attachments: a multipart "file" with metadata[file_type], kept in CRASH_ATTACHMENTS. */
    private static void takeAttachments(StandInServer server, String token) {
        server.on("POST", PREFIX + "/crashes/" + token + "/attachments", upload -> {
            if (upload.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            Matcher type = MULTIPART_FIELD.matcher(upload.body);
            Matcher file = MULTIPART_FILE.matcher(upload.body);
            if (!type.find() || !file.find()) {
                return new StandInServer.Response(400, "{\"error\":\"no attachment file in the request\"}");
            }
            CRASH_ATTACHMENTS.add(token + " " + type.group(1) + " " + file.group(1) + " " + file.group(2));
            return new StandInServer.Response(200, "{}");
        });
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", PREFIX + "/sessions/v3", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            String json = request.body.trim();
            if (!json.startsWith("{") || !json.contains("\"ses\"")) {
                return new StandInServer.Response(400, "{\"error\":\"no sessions in the request\"}");
            }
            SESSION_BATCHES.add(json);
            return new StandInServer.Response(200, "{}");
        });
        // A crash report (crash.UncaughtCrashHandler's JSON as app.telemetry2.TelemetryMapper kind 6
        // writes it, sent by app.crashsync.CrashCleaner): the answer carries the crash's server token.
        server.on("POST", PREFIX + "/crashes", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            if (!request.body.trim().startsWith("{") || !request.body.contains("\"title\"")) {
                return new StandInServer.Response(400, "{\"error\":\"no crash in the request\"}");
            }
            if (CRASH_ERROR != 0) {
                return new StandInServer.Response(CRASH_ERROR, "{\"error\":\"stand-in server error\"}");
            }
            CRASHES.add(request.body);
            String token = "crash-token-" + CRASHES.size();
            // The crash's attachments (Yc.CrashUploadSteps), under the token this answer hands out.
            takeAttachments(server, token);
            return new StandInServer.Response(200, "{\"id\":\"" + token + "\"}");
        });
        // An ANR (app.anrsync.AnrSyncJob): the main thread's stack, the other threads' and the
        // message; the answer carries the ANR's server token, under which its files (its state) come.
        server.on("POST", PREFIX + "/crashes/anr", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("main_thread_details")) {
                return new StandInServer.Response(400, "{\"error\":\"no ANR in the request\"}");
            }
            ANRS.add(request.body);
            takeAttachments(server, "anr-token-" + ANRS.size());
            return new StandInServer.Response(200, "{\"id\":\"anr-token-" + ANRS.size() + "\"}");
        });
        // A fatal hang (hangsync.FatalHangsTask): its title, the main thread's stack and the other
        // threads'; the answer carries its server id, under which its files (its state) come.
        server.on("POST", PREFIX + "/crashes/fatal_hang", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("main_thread_details")) {
                return new StandInServer.Response(400, "{\"error\":\"no fatal hang in the request\"}");
            }
            FATAL_HANGS.add(request.body);
            takeAttachments(server, "fatal-hang-token-" + FATAL_HANGS.size());
            return new StandInServer.Response(200, "{\"id\":\"fatal-hang-token-" + FATAL_HANGS.size() + "\"}");
        });
        // The diagnostics sync (tasks.DispatchRunnable kind 2): the stored non-fatals and custom traces.
        server.on("POST", PREFIX + "/diagnostics", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !(body.getAsJsonObject().has("non_fatals") || body.getAsJsonObject().has("custom_traces") || body.getAsJsonObject().has("sdk_events"))) {
                return new StandInServer.Response(400, "{\"error\":\"no diagnostics in the request\"}");
            }
            DIAGNOSTICS.add(request.body);
            return new StandInServer.Response(200, "{}");
        });
        // An app termination (app.lambda.ObserverWrapper): its time and title (the error's name and
        // message) and its state's items; its attachments then come under the answer's token.
        server.on("POST", PREFIX + "/crashes/android_user_termination", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("title") || !body.getAsJsonObject().has("reported_at")) {
                return new StandInServer.Response(400, "{\"error\":\"no termination in the request\"}");
            }
            TERMINATIONS.add(request.body);
            takeAttachments(server, "termination-token-" + TERMINATIONS.size());
            return new StandInServer.Response(200, "{\"id\":\"termination-token-" + TERMINATIONS.size() + "\"}");
        });
        // APM sessions (com.instabug.apm.APMPlugin, serialized by networklog.NetworkLogSerializer)
        // on the APM host's /api/apm/v1/sessions: {"ses": [{"sid", ..., "ls", "nts"}]}.
        server.on("POST", "/api/apm/v1/sessions", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("ses") || !body.getAsJsonObject().get("ses").isJsonArray()) {
                return new StandInServer.Response(400, "{\"error\":\"no sessions in the request\"}");
            }
            APM_SESSIONS.add(request.body);
            return new StandInServer.Response(200, "{}");
        });
        // A bug report (app.runner.TaskRunner kind 14): a JSON body with its title, attachments
        // count, categories and reported_at; the answer names the bug's id on the server.
        server.on("POST", PREFIX + "/bugs", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            com.google.gson.JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("title")) {
                return new StandInServer.Response(400, "{\"error\":\"no bug in the request\"}");
            }
            if (bugsRefusedFor > 0) {
                // The server's rate limit: no more bug reports for that many seconds.
                return new StandInServer.Response(429, "{\"period\":" + bugsRefusedFor + "}");
            }
            BUGS.add(request.body);
            String id = String.valueOf(BUGS.size());
            // The bug's logs and attachments then come under its id.
            server.on("POST", PREFIX + "/bugs/" + id + "/state_logs", logs -> {
                BUG_UPLOADS.add(id + " state_logs");
                BUG_STATE_LOGS.add(logs.body);
                return new StandInServer.Response(200, "{}");
            });
            server.on("POST", PREFIX + "/bugs/" + id + "/attachments", file -> {
                String type = file.header("Content-Type");
                if (type == null || !type.startsWith("multipart/form-data")) {
                    return new StandInServer.Response(400, "{\"error\":\"no file in the request\"}");
                }
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(file.body);
                BUG_UPLOADS.add(id + " attachments " + file.body.length() + (name.find() ? " " + name.group(1) : ""));
                return new StandInServer.Response(200, "{}");
            });
            return new StandInServer.Response(200, "{\"id\":\"" + id + "\"}");
        });
        // A session replay's uploads (app.sessions3.SessionReplayTask): its logs, then its screenshots.
        for (String part : new String[] {"logs", "attachments"}) {
            server.on("POST", PREFIX + "/sessions/:session_id/" + part, request -> {
                if (request.header("IBG-APP-TOKEN") == null) {
                    return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
                }
                Matcher matcher = SESSION_FILE.matcher(request.path);
                matcher.matches();
                SESSION_UPLOADS.add(part + " " + matcher.group(1) + " " + request.body.length());
                return new StandInServer.Response(200, "{}");
            });
        }
        server.on("GET", PREFIX + "/features", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            return new StandInServer.Response(200, FEATURES);
        });
    }

    public static void register(HttpServer server) {
        server.createContext(PREFIX + "/sessions", SdkCoreHandlers::handleSessions);
    }

    private static void handleSessions(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            if (exchange.getRequestHeaders().getFirst("IBG-APP-TOKEN") == null) {
                send(exchange, 401, "{\"error\":\"missing app token\"}");
                return;
            }
            byte[] body = readBody(exchange);
            if (path.equals(PREFIX + "/sessions/v3")) {
                String json = new String(body, StandardCharsets.UTF_8).trim();
                if (!json.startsWith("{") || !json.contains("\"ses\"")) {
                    send(exchange, 400, "{\"error\":\"no sessions in the request\"}");
                    return;
                }
                SESSION_BATCHES.add(json);
                send(exchange, 200, "{}");
                return;
            }
            Matcher matcher = SESSION_FILE.matcher(path);
            if (matcher.matches()) {
                SESSION_UPLOADS.add(matcher.group(2) + " " + matcher.group(1) + " " + body.length);
                send(exchange, 200, "{}");
                return;
            }
            send(exchange, 404, "{\"error\":\"not found\"}");
        } finally {
            exchange.close();
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
