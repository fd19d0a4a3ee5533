// Stand-in for the SDK's server (the part named "feature requests"), from a small data file
// (stubs/server/feature_requests.json): the requests list (GET {api url}/feature_reqs, page and
// my_posts, read by app.featurerequest.list.FeaturesListFragment), the new feature requests the
// add-feature form sends (POST {api url}/feature_reqs, app.callbacks2.CallbackRouter.buildRequest:
// title, description, name, email, push_token), answered with the new request's id and listed
// after (among the user's own too), each request's comments (GET {api url}/feature_reqs/{id}/timeline,
// POST {api url}/feature_reqs/{id}/comment: app.network.SwitchableTask), and the votes (POST {api url}/features/{id}/like, DELETE to take
// it back: ud.c_2). It keeps the requests and votes it receives, so tests can see them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeatureRequestHandlers implements StandInServer.Part {
    /** The bodies of the feature requests received, oldest first. */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
    /** "{id} {body}" per comment received, oldest first. */
    public static final List<String> COMMENTS = Collections.synchronizedList(new ArrayList<String>());
    /** "POST {id}" or "DELETE {id}" per vote received, oldest first. */
    public static final List<String> VOTES = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void register(StandInServer server) {
        JsonArray all;
        try {
            all = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("standin.featureRequests",
                    "stubs/server/feature_requests.json")))).getAsJsonObject().getAsJsonArray("feature_reqs");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonArray mine = new JsonArray();
        server.on("GET", SdkCoreHandlers.PREFIX + "/feature_reqs", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            JsonObject page = new JsonObject();
            synchronized (all) {
                page.add("feature_reqs", ("true".equals(request.param("my_posts")) ? mine : all).deepCopy());
            }
            return new StandInServer.Response(200, page);
        });
        server.on("POST", SdkCoreHandlers.PREFIX + "/feature_reqs", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            REQUESTS.add(request.body);
            JsonObject created = new JsonObject();
            created.addProperty("id", 5000 + REQUESTS.size());
            created.addProperty("title", field(request, "title"));
            created.addProperty("description", field(request, "description"));
            created.addProperty("status", 0);
            created.addProperty("likes_count", 1);
            created.addProperty("liked", true);
            created.addProperty("comments_count", 0);
            created.addProperty("date", System.currentTimeMillis());
            synchronized (all) {
                all.add(created);
                mine.add(created);
            }
            return new StandInServer.Response(200, created);
        });
        for (JsonElement request : all) {
            long id = request.getAsJsonObject().get("id").getAsLong();
            JsonArray timeline = request.getAsJsonObject().has("timeline")
                    ? request.getAsJsonObject().remove("timeline").getAsJsonArray() : new JsonArray();
            server.on("GET", SdkCoreHandlers.PREFIX + "/feature_reqs/" + id + "/timeline", get -> {
                JsonObject answer = new JsonObject();
                synchronized (timeline) {
                    answer.add("timeline", timeline.deepCopy());
                }
                return new StandInServer.Response(200, answer);
            });
            server.on("POST", SdkCoreHandlers.PREFIX + "/feature_reqs/" + id + "/comment", post -> {
                JsonObject comment = new JsonObject();
                comment.addProperty("type", "comment");
                comment.addProperty("body", field(post, "body"));
                String name = field(post, "name");
                comment.addProperty("name", name == null ? "You" : name);
                comment.addProperty("date", System.currentTimeMillis());
                synchronized (timeline) {
                    timeline.add(comment);
                }
                COMMENTS.add(id + " " + post.body);
                return new StandInServer.Response(200, comment);
            });
            for (String method : new String[] {"POST", "DELETE"}) {
                server.on(method, SdkCoreHandlers.PREFIX + "/features/" + id + "/like", vote -> {
                    VOTES.add(method + " " + id);
                    JsonObject row = request.getAsJsonObject();
                    synchronized (all) {
                        row.addProperty("liked", "POST".equals(method));
                        row.addProperty("likes_count", row.get("likes_count").getAsInt() + ("POST".equals(method) ? 1 : -1));
                    }
                    return new StandInServer.Response(200, row);
                });
            }
        }
    }

    /** A field of the request: a form field, a query parameter or a JSON body's member. */
    static String field(StandInServer.Request request, String name) {
        String value = request.param(name);
        if (value == null && request.body.trim().startsWith("{")) {
            JsonElement member = request.json().getAsJsonObject().get(name);
            value = member == null || member.isJsonNull() ? null : member.getAsString();
        }
        return value;
    }
}
