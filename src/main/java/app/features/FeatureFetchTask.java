/*
 * Fetches the list of features enabled for the app. A mode-0 task only hands a mode-1 copy of
 * itself to the I/O executor. That copy builds the request and sends it through the host's network
 * manager.
 */
package app.features;

import network.Request;

import app.handler.MultiTypeHandler;

import app.concurrent2.IoExecutor;

import tasks.FeaturesListener;

import app.util.ErrorLogger;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONException;

public final class FeatureFetchTask implements Runnable {
    public final int mode;
    public final TaggedHolder host;
    public final MultiTypeHandler listener;
    public FeatureFetchTask(TaggedHolder host, MultiTypeHandler listener, int mode) {
        this.mode = mode;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // re-posts itself in fetch mode on the executor
                IoExecutor.execute(new FeatureFetchTask(host, listener, 1));
                return;
            // Any mode other than 0 does the fetch, and a FeaturesListener built from the same
            // host and handler receives the response.
            default:
                TaggedHolder taggedHolder = host;
                MultiTypeHandler multiTypeHandler = listener;
                try {
                    ErrorLogger.log("IBG-Core", "Getting enabled features for this application");
                    Request request = TaggedHolder.buildFeaturesRequest();
                    ((NetworkManager) taggedHolder.primary).doRequest("CORE", 1, request, new FeaturesListener(taggedHolder, multiTypeHandler));
                    return;
                } catch (JSONException e) {
                    multiTypeHandler.onFailure(e);
                    return;
                }
        }
    }
}
