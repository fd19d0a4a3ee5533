/*
 * Wraps a Retrofit call so that results of enqueue are handed to callbackExecutor, while every
 * other operation passes straight to the delegate. Only enqueue adds behavior; the synchronous
 * execute runs on the caller's thread.
 */
package rest;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks are delivered on callbackExecutor (the main thread on Android):
 * Retrofit's executor callback call over the delegate call.
 */
public class ExecutorCallbackAdapter implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackAdapter(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback callback) {
        // The delegate's callback fires on its own thread; each result is re-posted to
        // callbackExecutor before the caller's callback runs.
        delegate.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callbackExecutor.execute(() -> {
                    // Cancellation is checked again on the executor thread, so a cancel that lands
                    // after the response arrived but before delivery is reported as an IOException
                    // "Canceled" instead.
                    if (delegate.isCanceled()) {
                        // Callers receive this adapter, not the delegate, so their cancel or clone
                        // goes through it.
                        callback.onFailure(ExecutorCallbackAdapter.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCallbackAdapter.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackAdapter.this, t));
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call clone() {
        // The copy wraps the delegate's clone, so it keeps delivering on the same executor.
        return new ExecutorCallbackAdapter(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
