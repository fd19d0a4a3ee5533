/*
 * Presents any OkHttp Call as an HttpCall. of returns the call itself if it already is one.
 * Otherwise it returns an anonymous wrapper that delegates every Call method to it.
 */
package ck;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * An HTTP call; of(call) presents any OkHttp call as one.
 */
public interface HttpCall extends Call {
    static HttpCall of(final Call call) {
        // Avoids wrapping a wrapper again, so of(of(c)) returns the same object as of(c).
        if (call instanceof HttpCall) {
            return (HttpCall) call;
        }
        return new HttpCall() {
            @Override
            public Request request() {
                return call.request();
            }

            @Override
            public Response execute() throws IOException {
                return call.execute();
            }

            @Override
            public void enqueue(Callback responseCallback) {
                call.enqueue(responseCallback);
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isExecuted() {
                return call.isExecuted();
            }

            @Override
            public boolean isCanceled() {
                return call.isCanceled();
            }

            @Override
            public Timeout timeout() {
                return call.timeout();
            }

            @Override
            public Call clone() {
                // An OkHttp clone is a fresh call that can run even after the original ran; it is
                // wrapped again so the copy is still an HttpCall.
                return of(call.clone());
            }
        };
    }
}
