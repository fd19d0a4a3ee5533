package tasks;

import android.content.Context;

import app.features.FeatureFetchTask;
import app.features.TaggedHolder;
import app.handler.MultiTypeHandler;
import app.network.RequestCallbacks;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TaskDebouncer;

/**
 * The answer of the SDK's GET /features (sent by app.features.FeatureFetchTask): a 2xx answer's
 * body goes to the features handler (MultiTypeHandler kind 2: LAST_FETCHED_AT, plan state,
 * FeaturesFetchedState to the core's subscribers), anything else to its failure path.
 */
public final class FeaturesListener implements RequestCallbacks {
    public final TaggedHolder host;
    public final MultiTypeHandler handler;

    public FeaturesListener(TaggedHolder host, MultiTypeHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    /** Fetches the SDK's features (at the SDK's start), debounced by the holder's 2 s debouncer. */
    public static void fetch(Context context) {
        TaggedHolder holder = TaggedHolder.getInstance();
        ((TaskDebouncer) holder.secondary).debounce(new FeatureFetchTask(holder,
                new MultiTypeHandler(Gd.B_2.h(), 2, context.getApplicationContext()), 0));
    }

    @Override
    public void onResponse(Object response) {
        Object body = response instanceof RequestResponse ? ((RequestResponse) response).getResponseBody() : response;
        handler.F(body == null ? null : String.valueOf(body));
    }

    @Override
    public void onError(Object error) {
        handler.U(error);
    }
}
