package app.instabug;

import java.io.IOException;

import app.actions.ListenerAction;
import app.invocation.InvocationActions;
import app.util.ErrorLogger;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The embedded SDK's OkHttp interceptor: while enabled it logs each request's method, URL, status
 * and time to the SDK log (tag IBG-NetworkLog), with its headers when verbose; header values of
 * sensitive fields are masked by the listener action. The request itself passes unchanged.
 */
public final class InstabugInterceptor implements Interceptor {
    public static ListenerAction listenerAction;
    public static InvocationActions invocationAction;

    public boolean enabled;
    public boolean verbose;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (enabled && invocationAction != null) {
            long tookMs = (System.nanoTime() - start) / 1000000L;
            StringBuilder log = new StringBuilder(request.method()).append(' ').append(request.url())
                    .append(" -> ").append(response.code()).append(" (").append(tookMs).append(" ms)");
            if (verbose) {
                Headers headers = request.headers();
                for (int i = 0; i < headers.size(); i++) {
                    String value = listenerAction != null ? listenerAction.maskHeader(headers.name(i), headers.value(i)) : headers.value(i);
                    log.append('\n').append(headers.name(i)).append(": ").append(value);
                }
            }
            ErrorLogger.verbose("IBG-NetworkLog", log.toString());
        }
        return response;
    }
}
