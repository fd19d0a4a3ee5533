package ud;

import com.instabug.library.networkv2.NetworkManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import network.RequestBuilder;

/**
 * The feature-request votes waiting to be sent (shrunk name): a(id, upvote) records the user's
 * vote on a feature; d() sends every recorded vote (POST to /features/{id}/like, DELETE to take
 * it back) and forgets those the server took.
 */
public final class c_2 {
    private static final Map<Long, Boolean> pending = new ConcurrentHashMap<>();

    private c_2() {
    }

    public static void a(long featureId, boolean upvote) {
        pending.put(featureId, upvote);
    }

    public static void d() {
        for (final Map.Entry<Long, Boolean> vote : pending.entrySet()) {
            RequestBuilder builder = new RequestBuilder();
            builder.endpoint = "/features/" + vote.getKey() + "/like";
            builder.method = vote.getValue() ? "POST" : "DELETE";
            NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    pending.remove(vote.getKey(), vote.getValue());
                }

                @Override
                public void onError(Object error) {
                    ErrorLogger.logError("IBG-FR", "vote on feature " + vote.getKey() + " couldn't be sent", error instanceof Throwable ? (Throwable) error : null);
                }
            });
        }
    }
}
