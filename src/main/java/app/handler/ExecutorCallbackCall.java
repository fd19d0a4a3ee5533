package app.handler;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The call MultiTypeHandler's call-adapter kind hands out when it has a callback executor: it
 * delegates the request to the wrapped call and delivers enqueue's results on that executor (a
 * cancelled call reports "Canceled" as a failure). Retrofit's own ExecutorCallbackCall does the same
 * but is not public.
 */
public final class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        this.delegate.enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) {
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCallbackCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(final Call call, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public Call clone() {
        return new ExecutorCallbackCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
