/*
 * Keeps the in-memory daily network request counters and decides when to persist them: each
 * counted request bumps requestCount and calls scheduleDumpIfNeeded, which either saves right away
 * or arms a single delayed save through NetworkDiagnosticsTask. saveToCache serializes both days
 * of the wrapper as JSON into the cache's editor and resets the counter.
 */
package network.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import app.settings2.NetworkDiagnosticsConfig;

import app.diagnostics3.NetworkDiagnosticsWrapper;

import app.concurrent2.OrderedExecutorService;

import app.concurrent2.HandlerExecutor;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.util.CacheRecordJson;
import app.util.ErrorLogger;

public final class NetworkDiagnostics {
    public final OrderedExecutorService core;

    public final NetworkDiagnosticsConfig diagnosticsFeature;

    public NetworkDiagnosticsWrapper diagnosticsWrapper;

    public final T1_2 cache;
    public final ScheduledThreadPoolExecutor executor;
    /**
     * Requests counted since the last save; it is zeroed only by a save that found a wrapper to
     * write.
     */
    public int requestCount;
    /**
     * The pending timed save, or null; each call cancels and replaces it, so at most one timer
     * from this object is pending.
     */
    public ScheduledFuture scheduledDump;

    public NetworkDiagnostics(OrderedExecutorService core, NetworkDiagnosticsConfig diagnosticsFeature, T1_2 cache, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, HandlerExecutor mainThreadExecutor) {
        Intrinsics.checkNotNullParameter(scheduledThreadPoolExecutor, "scheduledExecutor");
        Intrinsics.checkNotNullParameter(mainThreadExecutor, "mainThreadExecutor");
        this.core = core;
        this.diagnosticsFeature = diagnosticsFeature;
        this.cache = cache;
        this.executor = scheduledThreadPoolExecutor;
    }

    // Dumps at once after 5 requests, otherwise after 10 seconds without new requests.
    public final void scheduleDumpIfNeeded() {
        ScheduledFuture scheduledFuture = this.scheduledDump;
        if (scheduledFuture != null) {
            // false lets a save that is already running finish instead of interrupting it.
            scheduledFuture.cancel(false);
        }
        this.scheduledDump = null;
        // Example: a fifth counted request with no save in between makes requestCount 5 and saves
        // at once, resetting it to 0.
        if (this.requestCount >= 5) {
            ErrorLogger.debug("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache");
            ErrorLogger.verbose("IBG-Core", "ND: " + this.diagnosticsWrapper);
            saveToCache();
            return;
        }
        // Each call restarts the 10-second window: requests at 0 s, 3 s and 6 s leave one save
        // pending at 16 s.
        this.scheduledDump = this.executor.schedule(new NetworkDiagnosticsTask(this, 2), 10000, TimeUnit.MILLISECONDS);
    }

    public final void saveToCache() {
        try {
            // With no counted requests or no loaded wrapper this does nothing, so a timer firing
            // after a threshold save is harmless.
            if (this.requestCount > 0 && this.diagnosticsWrapper != null) {
                T1_2 cache = this.cache;
                NetworkDiagnosticsWrapper wrapper = this.diagnosticsWrapper;
                cache.getClass();
                if (cache.c != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("today", new JSONObject(CacheRecordJson.toJson(wrapper.today)));
                    jSONObject.put("last_active_day", new JSONObject(CacheRecordJson.toJson(wrapper.lastActiveDay)));
                    String json = jSONObject.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "JSONObject().apply {\n   …Json()))\n    }.toString()");
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) cache.c;
                    if (editor != null) {
                        SharedPreferences.Editor putString = editor.putString("network_diagnostics_wrapper", json);
                        if (putString != null) {
                            // commit writes synchronously, on the calling thread.
                            putString.commit();
                        }
                    }
                }
                // The reset happens even when no editor was available, so those counts are not
                // retried.
                this.requestCount = 0;
            }
        } catch (Throwable th) {
            // A JSONException from put escapes here unchecked, and requestCount then keeps its
            // value.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
