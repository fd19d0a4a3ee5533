/*
 * Presents a plain Retrofit Call as a c_2, so callbacks such as f_2 can work with one call type.
 * of gives back a call that already is a c_2 unchanged; any other call is wrapped in an anonymous
 * c_2 whose methods each forward to it.
 */
package pk;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call (shrunk name); of(call) presents any Retrofit call as one.
 */
public interface c_2 extends Call {
    static c_2 of(final Call call) {
        // Returning an existing c_2 as it is keeps wrappers from nesting: of(of(x)) gives the same
        // object as of(x).
        if (call instanceof c_2) {
            return (c_2) call;
        }
        return new c_2() {
            @Override
            public Response execute() throws IOException {
                return call.execute();
            }

            @Override
            public void enqueue(Callback callback) {
                call.enqueue(callback);
            }

            @Override
            public boolean isExecuted() {
                return call.isExecuted();
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCanceled() {
                return call.isCanceled();
            }

            @Override
            public Call clone() {
                // The clone is passed through of again, so the copy is still a c_2 and forwards to
                // the new call, not to the original.
                return of(call.clone());
            }

            @Override
            public Request request() {
                return call.request();
            }

            @Override
            public Timeout timeout() {
                return call.timeout();
            }
        };
    }
}
