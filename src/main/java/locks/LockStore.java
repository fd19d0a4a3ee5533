/*
 * Turns the outcome of a feature-request details fetch into calls on a RouteContinuation.
 * onResponse sends a 200 body to onSucceeded and wraps any other code in a Throwable for onFailed.
 * onError forwards the error to onFailed. Both log first and stop there when no callback was
 * given.
 */
package locks;

import com.instabug.library.networkv2.RequestResponse;

import app.network.RequestCallbacks;
import logging.SdkLogger;
import routing.RouteContinuation;

/**
 * The request callbacks of a feature request's timeline fetch (kind 16): a 200 answer's body goes
 * to the continuation, any other answer or error as a failure.
 */
public final class LockStore implements RequestCallbacks {
    public final int kind;
    public final RouteContinuation callback;

    public LockStore(int kind, RouteContinuation callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The response arrives untyped and is cast, so any other type fails here with
        // ClassCastException.
        RequestResponse requestResponse = (RequestResponse) response;
        SdkLogger.debug("IBG-FR", "Getting feature-request details Succeeded, Response code: " + requestResponse.getResponseCode());
        if (this.callback == null) {
            return;
        }
        // Only exactly 200 counts as success; a 201 or 204 goes to onFailed with its code in the
        // message.
        if (requestResponse.getResponseCode() == 200) {
            this.callback.onSucceeded(requestResponse.getResponseBody());
        } else {
            this.callback.onFailed(new Throwable("Fetching feature-request details got error with response code:" + requestResponse.getResponseCode()));
        }
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;
        SdkLogger.error("IBG-FR", "Getting feature-request details got error: " + throwable.getMessage(), throwable);
        if (this.callback != null) {
            this.callback.onFailed(throwable);
        }
    }
}
