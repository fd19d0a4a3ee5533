// Stand-in for the app's REST server: the store endpoints (app.remote.TorlarelApi: map/list,
// stores/lookupExt, stores/lookupExt/favorites, stores/states, users/me/favoriteStore,
// users/me/defaultStore) and the Directions URL that getDirections calls
// (/maps/api/directions/json). Answers come from each request and the stores held below; the
// user's favourites and default store live in memory for the server's life.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class StoresHandlers {

    /** One store as the server knows it. */
    static final class StoreRecord {
        final int id;
        final String name, address, city, state, zip, phone;
        final double latitude, longitude;
        final Set<String> amenities;
        final String regular, diesel;

        StoreRecord(int id, String name, String address, String city, String state, String zip, String phone,
                    double latitude, double longitude, String regular, String diesel, String... amenities) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.phone = phone;
            this.latitude = latitude;
            this.longitude = longitude;
            this.regular = regular;
            this.diesel = diesel;
            this.amenities = new LinkedHashSet<>(List.of(amenities));
        }
    }

    /** The stores (ids are also store numbers). */
    static final List<StoreRecord> STORES = new ArrayList<>(List.of(
            new StoreRecord(101, "Torlarel Market Street", "100 Market St", "Springfield", "IL", "62701",
                    "(217) 555-0101", 39.7990, -89.6440, "3.19", "3.89", "car_wash", "ev", "diesel"),
            new StoreRecord(102, "Torlarel Capitol Ave", "410 Capitol Ave", "Springfield", "IL", "62701",
                    "(217) 555-0102", 39.8000, -89.6500, "3.21", null, "diesel"),
            new StoreRecord(103, "Torlarel Lakeside", "9 Lake Dr", "Chatham", "IL", "62629",
                    "(217) 555-0103", 39.6760, -89.7040, "3.09", "3.79", "car_wash"),
            new StoreRecord(104, "Torlarel Decatur East", "2200 E Eldorado St", "Decatur", "IL", "62521",
                    "(217) 555-0104", 39.8400, -88.9160, "3.15", null, "ev"),
            new StoreRecord(105, "Torlarel Peoria Heights", "1 Prospect Rd", "Peoria", "IL", "61616",
                    "(309) 555-0105", 40.7450, -89.5840, "3.25", "3.95", "car_wash", "diesel"),
            new StoreRecord(106, "Torlarel Bloomington", "77 Veterans Pkwy", "Bloomington", "IN", "47401",
                    "(812) 555-0106", 39.1650, -86.5260, "3.05", null)));

    /** Filters offered on the map (map/list), with the amenities each option stands for. */
    static final String[][] AMENITY_OPTIONS = {{"1", "car_wash", "Car wash"}, {"2", "ev", "EV charging"},
            {"3", "diesel", "Diesel"}};

    /** Store ids the user marked as favourite, and the default store (0: none). */
    static final Set<Integer> favorites = new TreeSet<>();
    static int defaultStore;

    /** While true every store endpoint answers 500, as the real server does when it is down. */
    public static volatile boolean down;

    static final Gson GSON = new Gson();

    private StoresHandlers() {
    }

    /** Adds the store endpoints under /v2/ and the Directions path to a server. */
    public static void register(HttpServer server) {
        server.createContext("/v2/map/list", wrap("POST", StoresHandlers::mapList));
        server.createContext("/v2/stores/lookupExt", wrap("GET", StoresHandlers::lookup));
        server.createContext("/v2/stores/states", wrap("GET", StoresHandlers::states));
        server.createContext("/v2/users/me/favoriteStore", wrap("POST", StoresHandlers::favorite));
        server.createContext("/v2/users/me/defaultStore", wrap("POST", StoresHandlers::setDefault));
        server.createContext("/maps/api/directions/json", wrap("GET", StoresHandlers::directions));
    }

    interface Handler {
        Object[] handle(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    /** Checks the method, reads query and form parameters, writes {status, body} as JSON. */
    static HttpHandler wrap(String method, Handler handler) {
        return exchange -> {
            Object[] answer;
            try {
                if (!exchange.getRequestMethod().equalsIgnoreCase(method)) {
                    answer = new Object[]{405, error(405, "Method not allowed")};
                } else if (down) {
                    answer = new Object[]{500, error(500, "Internal server error")};
                } else {
                    Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                        params.putAll(decode(body));
                    } else if (!body.isEmpty()) {
                        params.put("$body", body);
                    }
                    answer = handler.handle(exchange, params);
                }
            } catch (RuntimeException e) {
                answer = new Object[]{500, error(500, String.valueOf(e))};
            }
            byte[] bytes = GSON.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    static Map<String, String> decode(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseStatus", "error");
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        return o;
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 200);
        o.addProperty("responseStatus", "success");
        o.add("errors", new JsonArray());
        return o;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double num(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    static StoreRecord find(int id) {
        for (StoreRecord s : STORES) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    static JsonArray gas(StoreRecord s) {
        JsonArray gas = new JsonArray();
        String[][] grades = {{"Regular", s.regular}, {"Diesel", s.diesel}};
        for (String[] grade : grades) {
            if (grade[1] != null) {
                JsonObject g = new JsonObject();
                g.addProperty("type", grade[0]);
                g.addProperty("price", grade[1]);
                g.addProperty("color", "#2E7D32");
                g.addProperty("underline", false);
                gas.add(g);
            }
        }
        return gas;
    }

    static JsonObject status(StoreRecord s) {
        JsonObject status = new JsonObject();
        status.addProperty("text", "Open 24 hours");
        status.addProperty("color", "#2E7D32");
        return status;
    }

    /** The store's hours: one "table" section (StoreData.Section) of label/content rows. */
    static JsonArray hours() {
        JsonArray rows = new JsonArray();
        for (String[] day : new String[][]{{"Mon - Fri", "5:00 AM - 11:00 PM"}, {"Sat - Sun", "6:00 AM - 10:00 PM"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("label", day[0]);
            row.addProperty("content", day[1]);
            row.addProperty("color", "#1D1D1B");
            row.addProperty("underline", false);
            row.addProperty("highlight", false);
            rows.add(row);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", "table");
        section.addProperty("label", "Store Hours");
        section.add("data", rows);
        JsonArray sections = new JsonArray();
        sections.add(section);
        return sections;
    }

    /** The StoreData shape of stores/lookupExt: coordinates as text, location and user blocks. */
    static JsonObject storeData(StoreRecord s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("logo", (String) null);
        o.addProperty("latitude", String.valueOf(s.latitude));
        o.addProperty("longitude", String.valueOf(s.longitude));
        JsonObject location = new JsonObject();
        location.addProperty("address", s.address);
        location.addProperty("city", s.city);
        location.addProperty("state", s.state);
        location.addProperty("zip", s.zip);
        location.addProperty("phone", s.phone);
        location.addProperty("display_phone", s.phone);
        location.addProperty("raw_phone", s.phone.replaceAll("\\D", ""));
        o.add("location", location);
        JsonObject user = new JsonObject();
        user.addProperty("following", favorites.contains(s.id));
        o.add("user", user);
        o.addProperty("activity_count", 0);
        o.add("discounts", new JsonArray());
        o.add("status", status(s));
        o.addProperty("default_store", defaultStore == s.id);
        o.add("sections", hours());
        o.add("gas", gas(s));
        o.addProperty("online_only", 0);
        return o;
    }

    /**
     * stores/lookupExt and stores/lookupExt/favorites: stores by distance from latitude/longitude
     * (or those of city/state/zip when given, or all when no_geo is 1), `limit` from `start`.
     */
    static Object[] lookup(HttpExchange exchange, Map<String, String> p) {
        String path = exchange.getRequestURI().getPath();
        boolean favoritesOnly = path.endsWith("/favorites");
        if (!favoritesOnly && !path.equals("/v2/stores/lookupExt")) {
            return new Object[]{404, error(404, "No stand-in for " + path)};
        }
        double lat = num(p, "latitude"), lon = num(p, "longitude");
        boolean hideFavorites = "true".equals(p.get("hide_favorites"));
        String city = p.get("city"), state = p.get("state"), zip = p.get("zip");
        List<StoreRecord> found = new ArrayList<>();
        for (StoreRecord s : STORES) {
            if (favoritesOnly && !favorites.contains(s.id)) continue;
            if (hideFavorites && favorites.contains(s.id)) continue;
            if (city != null && !city.isEmpty() && !s.city.equalsIgnoreCase(city)) continue;
            if (state != null && !state.isEmpty() && !s.state.equalsIgnoreCase(state)) continue;
            if (zip != null && !zip.isEmpty() && !s.zip.equals(zip)) continue;
            found.add(s);
        }
        if (!"1".equals(p.get("no_geo"))) {
            found.sort(Comparator.comparingDouble(s -> metres(lat, lon, s.latitude, s.longitude)));
        }
        int start = (int) num(p, "start");
        int limit = p.containsKey("limit") ? (int) num(p, "limit") : 30;
        JsonArray stores = new JsonArray();
        for (int i = Math.max(start, 0); i < found.size() && stores.size() < limit; i++) {
            JsonObject entry = new JsonObject();
            entry.add("store", storeData(found.get(i)));
            stores.add(entry);
        }
        JsonObject body = success();
        body.add("stores", stores);
        return new Object[]{200, body};
    }

    /** stores/states: the states that have stores (all=1: every state the server knows). */
    static Object[] states(HttpExchange exchange, Map<String, String> p) {
        Set<String> states = new TreeSet<>();
        for (StoreRecord s : STORES) {
            states.add(s.state);
        }
        JsonObject body = success();
        body.add("states", GSON.toJsonTree(new ArrayList<>(states)));
        return new Object[]{200, body};
    }

    /** users/me/favoriteStore: store_id and favorite ("true"/"false"). */
    static Object[] favorite(HttpExchange exchange, Map<String, String> p) {
        StoreRecord s = p.get("store_id") == null ? null : find((int) num(p, "store_id"));
        if (s == null) {
            return new Object[]{404, error(404, "Store not found")};
        }
        if (Boolean.parseBoolean(p.get("favorite"))) {
            favorites.add(s.id);
        } else {
            favorites.remove(s.id);
        }
        return new Object[]{200, success()};
    }

    /**
     * users/me/defaultStore: store_id becomes the default; without store_id (the app sends null to
     * clear it) there is no default any more.
     */
    static Object[] setDefault(HttpExchange exchange, Map<String, String> p) {
        if (p.get("store_id") == null || p.get("store_id").isEmpty()) {
            defaultStore = 0;
            return new Object[]{200, success()};
        }
        StoreRecord s = find((int) num(p, "store_id"));
        if (s == null) {
            return new Object[]{404, error(404, "Store not found")};
        }
        defaultStore = s.id;
        return new Object[]{200, success()};
    }

    /**
     * map/list: body {latitude, longitude, filter: {location: {store_number}, filters: {id:
     * "option,option"}}}. Answers the map centre, the filters and the places within 100 km
     * (or the one store with that number), nearest first.
     */
    static Object[] mapList(HttpExchange exchange, Map<String, String> p) {
        JsonObject request = p.containsKey("$body")
                ? JsonParser.parseString(p.get("$body")).getAsJsonObject() : new JsonObject();
        double lat = request.has("latitude") ? request.get("latitude").getAsDouble() : 0.0;
        double lon = request.has("longitude") ? request.get("longitude").getAsDouble() : 0.0;
        String storeNumber = null;
        Set<String> wanted = new LinkedHashSet<>();
        if (request.has("filter") && request.get("filter").isJsonObject()) {
            JsonObject filter = request.getAsJsonObject("filter");
            JsonElement location = filter.get("location");
            if (location != null && location.isJsonObject() && location.getAsJsonObject().has("store_number")
                    && !location.getAsJsonObject().get("store_number").isJsonNull()) {
                storeNumber = location.getAsJsonObject().get("store_number").getAsString();
            }
            JsonElement filters = filter.get("filters");
            if (filters != null && filters.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : filters.getAsJsonObject().entrySet()) {
                    for (String option : e.getValue().getAsString().split(",")) {
                        if (!option.isEmpty()) {
                            wanted.add(option.trim());
                        }
                    }
                }
            }
        }
        List<StoreRecord> found = new ArrayList<>();
        for (StoreRecord s : STORES) {
            if (storeNumber != null && !storeNumber.isEmpty()) {
                if (String.valueOf(s.id).equals(storeNumber)) found.add(s);
                continue;
            }
            if (metres(lat, lon, s.latitude, s.longitude) > 100000) continue;
            boolean all = true;
            for (String option : wanted) {
                String amenity = null;
                for (String[] o : AMENITY_OPTIONS) {
                    if (o[0].equals(option)) amenity = o[1];
                }
                if (amenity != null && !s.amenities.contains(amenity)) all = false;
            }
            if (all) found.add(s);
        }
        found.sort(Comparator.comparingDouble(s -> metres(lat, lon, s.latitude, s.longitude)));
        JsonArray places = new JsonArray();
        for (StoreRecord s : found) {
            double m = metres(lat, lon, s.latitude, s.longitude);
            JsonObject store = new JsonObject();
            store.addProperty("id", s.id);
            store.addProperty("name", s.name);
            store.addProperty("address", s.address + ", " + s.city + ", " + s.state + " " + s.zip);
            store.addProperty("latitude", s.latitude);
            store.addProperty("longitude", s.longitude);
            JsonObject map = new JsonObject();
            map.addProperty("icon", (String) null);
            map.addProperty("gas_price", s.regular);
            store.add("map", map);
            store.add("gas", gas(s));
            store.add("status", status(s));
            store.addProperty("default_store", defaultStore == s.id);
            store.addProperty("user_favorite", favorites.contains(s.id));
            JsonObject place = new JsonObject();
            place.addProperty("id", s.id);
            place.add("store", store);
            place.addProperty("type", "store");
            place.addProperty("distString", String.format(Locale.US, "%.1f mi", m / 1609.344));
            place.addProperty("distValue", (float) m);
            places.add(place);
        }
        JsonArray filters = new JsonArray();
        JsonObject amenities = new JsonObject();
        amenities.addProperty("id", "amenities");
        amenities.addProperty("label", "Amenities");
        JsonArray options = new JsonArray();
        for (String[] o : AMENITY_OPTIONS) {
            JsonObject option = new JsonObject();
            option.addProperty("id", Integer.parseInt(o[0]));
            option.addProperty("title", o[2]);
            option.addProperty("show_in_quick_filter", true);
            options.add(option);
        }
        amenities.add("options", options);
        filters.add(amenities);
        JsonObject data = new JsonObject();
        data.addProperty("latitude", lat);
        data.addProperty("longitude", lon);
        data.add("filters", filters);
        data.add("places", places);
        JsonObject body = success();
        body.add("data", data);
        return new Object[]{200, body};
    }

    /** The straight line from start to end in the Directions API's encoded polyline format. */
    static String polyline(double... latLngs) {
        StringBuilder out = new StringBuilder();
        long last = 0, lastLng = 0;
        for (int i = 0; i < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5), lng = Math.round(latLngs[i + 1] * 1e5);
            for (long delta : new long[]{lat - last, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            last = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    /**
     * The Directions URL (origin=lat,lng&destination=lat,lng&mode=driving|walking|bicycling|
     * transit): one route with one leg, the great-circle distance and a duration at the mode's
     * speed.
     */
    static Object[] directions(HttpExchange exchange, Map<String, String> p) {
        // The key parameter and any other extra parameters are ignored, so no API key is needed
        // here, whereas the Directions API answers REQUEST_DENIED without a valid key.
        String[] from = p.getOrDefault("origin", "").split(",");
        String[] to = p.getOrDefault("destination", "").split(",");
        JsonObject body = new JsonObject();
        if (from.length != 2 || to.length != 2) {
            body.addProperty("status", "INVALID_REQUEST");
            body.add("routes", new JsonArray());
            body.add("geocoded_waypoints", new JsonArray());
            return new Object[]{200, body};
        }
        double lat1 = Double.parseDouble(from[0]), lon1 = Double.parseDouble(from[1]);
        double lat2 = Double.parseDouble(to[0]), lon2 = Double.parseDouble(to[1]);
        String mode = p.getOrDefault("mode", "driving");
        // Transit here is only a fixed speed, while the Directions API plans transit routes with
        // stops and times.
        double speed = switch (mode) {           // metres per second
            case "walking" -> 1.4;
            case "bicycling" -> 4.5;
            case "transit" -> 8.0;
            default -> 13.4;
        };
        // The Directions API measures the routed road length; here the length is the great-circle
        // distance scaled by 1.3. For example, two points 10 km apart give 13000 metres, and at
        // the driving speed of 13.4 m/s that is 970 seconds.
        int metres = (int) Math.round(metres(lat1, lon1, lat2, lon2) * 1.3);   // roads are not straight
        int seconds = (int) Math.round(metres / speed);
        JsonObject distance = new JsonObject();
        // This text is always in miles, while the Directions API picks its units from the units
        // parameter or from the origin's country.
        distance.addProperty("text", String.format(Locale.US, "%.1f mi", metres / 1609.344));
        distance.addProperty("value", metres);
        JsonObject duration = new JsonObject();
        // The text is always "N mins" with N at least 1, so 970 seconds gives "16 mins". The
        // Directions API writes "1 min" in the singular and switches to hours for long trips.
        duration.addProperty("text", Math.max(1, Math.round(seconds / 60.0)) + " mins");
        duration.addProperty("value", seconds);
        JsonObject start = new JsonObject();
        start.addProperty("lat", lat1);
        start.addProperty("lng", lon1);
        JsonObject end = new JsonObject();
        end.addProperty("lat", lat2);
        end.addProperty("lng", lon2);
        // The Directions API gives each leg a list of steps, a route that follows the roads in its
        // overview polyline, and fields such as bounds. This leg has no steps, and the polyline is
        // just the one segment between the two points.
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        leg.add("start_location", start);
        leg.add("end_location", end);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonObject overview = new JsonObject();
        overview.addProperty("points", polyline(lat1, lon1, lat2, lon2));
        route.add("overview_polyline", overview);
        route.addProperty("summary", mode);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonArray waypoints = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("geocoder_status", "OK");
            w.addProperty("place_id", "standin-" + i);
            waypoints.add(w);
        }
        body.addProperty("status", "OK");
        body.add("geocoded_waypoints", waypoints);
        body.add("routes", routes);
        return new Object[]{200, body};
    }
}
