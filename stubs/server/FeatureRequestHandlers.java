// Stand-in for the SDK's server (the part named "feature requests"): the new feature requests the
// add-feature form sends (POST {api url}/feature_reqs, app.callbacks2.CallbackRouter.buildRequest:
// title, description, name, email, push_token) answered with the new request's id. It keeps the
// requests it receives, so tests can see them.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeatureRequestHandlers implements StandInServer.Part {
    /** The bodies of the feature requests received, oldest first. */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void register(StandInServer server) {
        server.on("POST", SdkCoreHandlers.PREFIX + "/feature_reqs", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            REQUESTS.add(request.body);
            JsonObject created = new JsonObject();
            created.addProperty("id", 5000 + REQUESTS.size());
            return new StandInServer.Response(200, created);
        });
    }
}
