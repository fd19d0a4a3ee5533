// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here. A small HTTP server (the JDK's com.sun.net.httpserver) that answers the endpoints the app
// calls from each request and one data file (stubs/server/data.json). Each part keeps its
// endpoints in its own handler file in this folder and registers it with one line in PARTS below.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class StandInServer {

    /** One handler file per part; each registers its endpoints. Add one line per part here. */
    static final Part[] PARTS = {
            new StartHandlers(),
            new LoyaltyHandlers(),
            new SdkCoreHandlers(),
            new HubHandlers(),
            new ClipsHandlers(),
            new InboxHandlers(),
            new CarWashHandlers(),
            new SurveyHandlers(),
            new FeatureRequestHandlers(),
            new ChatHandlers(),
            new OrderingHandlers(),
    };

    /** A part's endpoints. */
    public interface Part {
        void register(StandInServer server);
    }

    /** What the server saw of one request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> form,
                Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
            this.body = body;
        }

        /** A form field, else a query parameter of that name. */
        public String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }
    }

    /** Status and JSON body of an answer. */
    public static final class Response {
        public final int status;
        public final String body;

        public Response(int status, Object body) {
            this.status = status;
            this.body = body instanceof String ? (String) body : GSON.toJson(body);
        }
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Function<Request, Response>> routes = new LinkedHashMap<>();
    /** Requests in the order they came, for the start command and tests. */
    public final List<Request> received = new CopyOnWriteArrayList<>();

    /** The offers part, once started (its data keeps what requests changed, e.g. modal_submits). */
    public OffersHandlers offers;
    /** The data file's content; handlers read and change it. */
    public final JsonObject data;
    private HttpServer http;

    public StandInServer(File dataFile) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        for (Part part : PARTS) {
            part.register(this);
        }
    }

    /** The data file named by the system property standin.data, else stubs/server/data.json. */
    public static File defaultDataFile() {
        return new File(System.getProperty("standin.data", "stubs/server/data.json"));
    }

    /** Registers a handler for METHOD and a path under the host, e.g. ("GET", "/v2/users/me"). */
    public void on(String method, String path, Function<Request, Response> handler) {
        routes.put(method + " " + path, handler);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL the app uses. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // parts whose handler files register their own contexts on the HTTP server
        // (through a view of the server that notes each of their requests in received too)
        HttpServer noting = noting(http);
        LoginHandlers.register(noting).serverData = data;
        StoresHandlers.register(noting);
        offers = OffersHandlers.register(noting);
        offers.serverData = data;
        ClipsHandlers.registerMedia(noting);
        ChatHandlers.registerMedia(noting);
        http.start();
        return baseUrl();
    }

    /** The server, with each context's requests noted (method, path, query; the body is left to the handler). */
    private HttpServer noting(HttpServer server) {
        return new HttpServer() {
            @Override public com.sun.net.httpserver.HttpContext createContext(String path, com.sun.net.httpserver.HttpHandler handler) {
                return server.createContext(path, ex -> {
                    received.add(new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                            decode(ex.getRequestURI().getRawQuery()), new LinkedHashMap<>(), new LinkedHashMap<>(), ""));
                    handler.handle(ex);
                });
            }
            @Override public com.sun.net.httpserver.HttpContext createContext(String path) { return server.createContext(path); }
            @Override public void bind(InetSocketAddress addr, int backlog) throws IOException { server.bind(addr, backlog); }
            @Override public void start() { server.start(); }
            @Override public void setExecutor(java.util.concurrent.Executor executor) { server.setExecutor(executor); }
            @Override public java.util.concurrent.Executor getExecutor() { return server.getExecutor(); }
            @Override public void stop(int delay) { server.stop(delay); }
            @Override public void removeContext(String path) { server.removeContext(path); }
            @Override public void removeContext(com.sun.net.httpserver.HttpContext context) { server.removeContext(context); }
            @Override public InetSocketAddress getAddress() { return server.getAddress(); }
        };
    }

    /** The app's base URL on this server (TorlarelApi's relative paths sit under /v2/). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = read(exchange);
            received.add(request);
            Function<Request, Response> handler = routes.get(request.method + " " + request.path);
            // A route with ":name" segments (e.g. /sessions/:session_id/logs) takes any one segment there.
            for (Map.Entry<String, Function<Request, Response>> route : routes.entrySet()) {
                if (handler == null && route.getKey().contains("/:")
                        && (request.method + " " + request.path).matches(route.getKey().replaceAll("/:[^/]+", "/[^/]+"))) {
                    handler = route.getValue();
                }
            }
            response = handler != null ? handler.apply(request)
                    : new Response(404, error(404, "No stand-in for " + request.method + " " + request.path));
        } catch (RuntimeException e) {
            response = new Response(500, error(500, String.valueOf(e)));
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        // The SDK gzips its compressed requests (Content-Encoding: gzip).
        java.io.InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new java.util.zip.GZIPInputStream(in);
        }
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                ? decode(body) : new LinkedHashMap<>();
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                decode(exchange.getRequestURI().getRawQuery()), form, headers, body);
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    /** The app's error body: BaseResponse's responseCode, responseStatus and errors, and the message its failure reader (parsing.ResponseParser) shows. */
    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseStatus", "error");
        o.add("errors", GSON.toJsonTree(new ArrayList<>(List.of(message))));
        o.addProperty("message", message);
        return o;
    }

    /** The app's success envelope (BaseResponse2): {"responseCode":200,...,"data":data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 200);
        o.addProperty("responseStatus", "success");
        o.add("errors", new com.google.gson.JsonArray());
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** Runs the stand-in alone: java server.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(defaultDataFile());
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
