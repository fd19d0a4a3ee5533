// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the clips part's endpoints (clips, clips/header, clips/{id}/like) from the data file's
// "clips" and "header", and the clips' media, which it makes itself: every file under /media/ is
// 2 MiB of bytes generated from its name (the app caches the first 1 MiB of each video).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class ClipsHandlers implements StandInServer.Part {

    static final int MEDIA_BYTES = 2 * 1024 * 1024;

    /** Clip media id -> liked, as the app's like toggles left it. */
    public final Map<String, Boolean> liked = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer s) {
        // The part outlives a server (PARTS): each new server starts with no likes.
        liked.clear();
        s.on("GET", "/v2/clips/header", r -> new StandInServer.Response(200, StandInServer.ok(s.data.get("header"))));
        s.on("GET", "/v2/clips", r -> {
            com.google.gson.JsonArray clips = s.data.getAsJsonArray("clips").deepCopy();
            for (JsonElement clip : clips) {
                for (String kind : new String[] {"video", "image"}) {
                    JsonObject media = clip.getAsJsonObject().getAsJsonObject(kind);
                    if (media != null) {
                        String id = media.get("id").getAsString();
                        media.addProperty("is_liked", liked.getOrDefault(id, false));
                        for (String uri : new String[] {"media_uri", "preview_image_uri"}) {
                            media.addProperty(uri, s.baseUrl().replace("/v2/", "/") + media.get(uri).getAsString());
                        }
                    }
                }
            }
            return new StandInServer.Response(200, StandInServer.ok(clips));
        });
        for (JsonElement clip : s.data.getAsJsonArray("clips")) {
            // the app likes a clip under its media's id (the video's or the image's), as the feed's is_liked reads it
            JsonObject c = clip.getAsJsonObject();
            String id = c.getAsJsonObject(c.get("type").getAsString()).get("id").getAsString();
            s.on("PUT", "/v2/clips/" + id + "/like", r -> {
                liked.merge(id, true, (was, one) -> !was);
                return new StandInServer.Response(200, StandInServer.ok(null));
            });
        }
    }

    /** Serves the media files under /media/. */
    static void registerMedia(HttpServer http) {
        http.createContext("/media/", exchange -> {
            byte[] bytes = new byte[MEDIA_BYTES];
            new Random(exchange.getRequestURI().getPath().hashCode()).nextBytes(bytes);
            exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().endsWith(".mp4") ? "video/mp4" : "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
