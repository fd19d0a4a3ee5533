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
 * sensitive fields are masked by the listener action, and stores it as a network log line (method,
 * URL, status, start and duration, as the SDK's network logs carry them: m, u, sc, st, dmus) in
 * this launch's data hub (network-logs, batched by app.logstore.LogStores.networkLogStore); each
 * request also goes to the APM module as a network log, with its W3C trace context. The request
 * itself passes unchanged, but for a generated traceparent header.
 */
public final class InstabugInterceptor implements Interceptor {
    public static ListenerAction listenerAction;
    public static InvocationActions invocationAction;

    public boolean enabled;
    public boolean verbose;

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startMillis = System.currentTimeMillis();
        network.NetworkLog apmLog = new network.NetworkLog();
        Request request = traceContext(chain.request(), apmLog, startMillis);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        keepForApm(apmLog, request, response, startMillis, (System.nanoTime() - start) / 1000L);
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
            store(request, response, startMillis, (System.nanoTime() - start) / 1000L);
        }
        return response;
    }

    /**
     * The W3C trace context (app.network.W3cConfigStore, from the features' network_config): on a
     * device its sampling admits (its draw below the rate, as app.clips.ui2.PercentageStore), a
     * request's own traceparent is caught (recorded when caught headers are on), and a request
     * without one gets a generated one when generated headers are on, from a partial id and the
     * start time the log keeps (w3cc, wceti, wgeti, pid, etst).
     */
    static Request traceContext(Request request, network.NetworkLog log, long startedAtMillis) {
        app.network.W3cConfigStore w3c = new app.network.W3cConfigStore();
        sdk.values.SdkValues sampling = (sdk.values.SdkValues) w3c.traceIdSamplingPref.getValue(app.network.W3cConfigStore.properties[0], w3c);
        if (sampling.sdkValue >= sampling.beValue) {
            return request;
        }
        String caught = request.header("traceparent");
        log.w3cHeaderCaptured = caught != null;
        if (caught != null) {
            log.caughtW3cTraceId = (Boolean) w3c.caughtHeaderPref.getValue(app.network.W3cConfigStore.properties[2], w3c) ? caught : null;
            return request;
        }
        if (!(Boolean) w3c.generatedHeaderPref.getValue(app.network.W3cConfigStore.properties[1], w3c)) {
            return request;
        }
        log.partialId = new java.util.Random().nextInt() & 0xffffffffL;
        log.traceStartTime = startedAtMillis;
        log.generatedW3cTraceId = String.format("00-%016x%016x-%016x-01", startedAtMillis, log.partialId, log.partialId);
        return request.newBuilder().header("traceparent", log.generatedW3cTraceId).build();
    }

    /** Hands the request to the APM module (com.instabug.apm.APMPlugin) as a network log. */
    static void keepForApm(network.NetworkLog log, Request request, Response response, long startedAtMillis, long tookMicros) {
        com.instabug.apm.APMPlugin apm = com.instabug.apm.APMPlugin.get();
        if (apm == null) {
            return;
        }
        log.method = request.method();
        log.url = request.url().toString();
        log.responseCode = response.code();
        log.startTime = startedAtMillis * 1000L;
        log.responseTime = tookMicros;
        try {
            log.requestBodySize = request.body() == null ? 0L : request.body().contentLength();
        } catch (IOException e) {
            log.requestBodySize = 0L;
        }
        log.requestContentType = request.header("Content-Type");
        log.responseBodySize = response.body() == null ? 0L : response.body().contentLength();
        log.responseContentType = response.header("Content-Type");
        apm.keepNetworkLog(log);
    }

    private static void store(Request request, Response response, long startMillis, long micros) {
        try {
            org.json.JSONObject json = new org.json.JSONObject().put("m", request.method().toLowerCase(java.util.Locale.ROOT))
                    .put("u", request.url().toString()).put("sc", response.code())
                    .put("st", startMillis * 1000L).put("dmus", micros);
            app.logstore.LogStore store = (app.logstore.LogStore) app.logstore.LogStores.networkLogStore.getValue();
            app.logstore.JsonSource line = () -> json;
            store.postTask(new app.lambda.DispatchLambda(store, 6, line));
        } catch (org.json.JSONException e) {
            ErrorLogger.logError("IBG-NetworkLog", "Couldn't store the network log", e);
        }
    }
}
