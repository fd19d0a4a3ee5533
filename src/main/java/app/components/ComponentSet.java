/*
 * Supplies arrays of components picked by an integer kind, with one shared instance per kind.
 * invoke dispatches on kind: 0 gives a report scheduler, 1 a config parser, 2 three event writers,
 * and any other value a module holder and a signal binder. Kinds 2 and 3 reuse stores that SdkCore
 * and SessionCache cache behind weak references, rebuilding them under the SdkCore class lock once
 * collected. Later calls therefore share an instance while it is still reachable elsewhere.
 */
package app.components;

import kotlin.jvm.internal.Lambda;

import app.bugs.store.CounterSource;
import app.clips.ui2.SessionCache;
import app.compose.trace.ComposeConfig;
import app.syrivex.ComposeSpanStore;
import app.dispatch2.SignalBinder;
import app.flows.config.VelreTiaConfigParser;
import app.flows.config.VelreTiaSettings;
import app.functions.NullaryFunction;
import app.monitor.ExtraJsonWriter;
import app.reporting.ReportScheduler;
import app.tasks2.GalraRioState;
import app.telemetry2.TelemetryMapper;
import app.util.ServiceLocator;
import mapping.UiTraceMapper;
import app.db.manager.DatabaseManager;
import modules.ModuleHolder;
import networklog.EventWriter;
import networklog.KeyedEventConsumer;
import policy.LruPolicy;
import signals.SignalSource;
import sessionstore.SessionMetaStore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ComponentSet extends Lambda implements NullaryFunction {
    /**
     * The four constants differ only in kind; all take no arguments (arity 0).
     */
    public static final ComponentSet PRIMARY = new ComponentSet(0, 0);
    public static final ComponentSet SECONDARY = new ComponentSet(0, 1);
    public static final ComponentSet TERTIARY = new ComponentSet(0, 2);
    public static final ComponentSet QUATERNARY = new ComponentSet(0, 3);
    public final int kind;

    /**
     * arity goes to the Kotlin Lambda base; kind selects the branch in invoke.
     */
    public ComponentSet(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Returns three writers: one over the shared cache store, one over a new mapper, and the pool
     * configuration from ServiceLocator.
     */
    private final Object createEventWriters() {
        UiTraceMapper cacheStore;
        // The cache store is shared through a weak reference guarded by the SdkCore lock
        synchronized (SdkCore.class) {
            Reference cachedRef = SdkCore.cachedRef;
            // A cleared reference yields null and falls through to building a new store, which
            // then replaces the reference.
            Object cached = cachedRef != null ? cachedRef.get() : null;
            if (cached != null) {
                cacheStore = (UiTraceMapper) cached;
            } else {
                cacheStore = new UiTraceMapper(new eviction.LruPolicy(17), new TelemetryMapper(10));
                SdkCore.cachedRef = new WeakReference<>(cacheStore);
            }
        }
        return new EventWriter[]{new ExtraJsonWriter(cacheStore), new ExtraJsonWriter(new TelemetryMapper(8)), ServiceLocator.createPoolConfig()};
    }

    @Override
    public final Object invoke() {
        SignalBinder signalBinder = null;
        switch(this.kind){
            case 0:{
                // A one-element array wrapping the component from ServiceLocator.
                return new ReportScheduler[]{ServiceLocator.getComponents()};
            }
            case 1:{
                ComposeConfig config = SessionCache.getConfig();
                // The element is null when SessionCache has no config, so callers must allow a
                // null entry.
                return new VelreTiaConfigParser[]{config != null ? new VelreTiaConfigParser(1, config) : null};

            }
            case 2:{
                return createEventWriters();
            }
            default:{
                // The span store is cached weakly and rebuilt under the SdkCore lock once it has been collected
                Reference spanStoreRef = SessionCache.cachedSessionRef;
                ComposeSpanStore spanStore;
                // Fast path without the lock while the cached store is still alive.
                if (spanStoreRef == null || (spanStore = (ComposeSpanStore) spanStoreRef.get()) == null) {
                    synchronized (SdkCore.class) {
                        Reference lockedRef = SessionCache.cachedSessionRef;
                        // Checked again under the lock so two threads do not each build and
                        // publish a store.
                        if (lockedRef == null || (spanStore = (ComposeSpanStore) lockedRef.get()) == null) {
                            // If any of the three inputs is null, spanStore stays null and the
                            // cache reference is left unchanged, so a later call retries.
                            SessionMetaStore storeConfig = SdkCore.getSessionMetaStore();
                            if (storeConfig != null) {
                                DatabaseManager databaseManager = SdkCore.getDatabaseManager();
                                GalraRioState traceState;
                                if (databaseManager != null) {
                                    traceState = new GalraRioState(databaseManager, new TelemetryMapper(9), new CounterSource(7), SdkCore.getLogger());
                                } else {
                                    traceState = null;
                                }
                                if (traceState != null) {
                                    ComposeConfig composeConfig = SessionCache.getConfig();
                                    if (composeConfig != null) {
                                        spanStore = new ComposeSpanStore(traceState, storeConfig, composeConfig, SdkCore.getLogger());
                                        SessionCache.cachedSessionRef = new WeakReference<>(spanStore);
                                    } else {
                                        spanStore = null;
                                    }
                                } else {
                                    spanStore = null;
                                }
                            } else {
                                spanStore = null;
                            }
                        }
                    }
                }
                // The module holder wraps the span store and is null whenever no store could be
                // had.
                ModuleHolder moduleHolder = spanStore != null ? new ModuleHolder(spanStore) : null;

                VelreTiaSettings settings = ServiceLocator.getApmConfig();
                // The binder needs both settings and a signal source; missing either leaves it
                // null.
                if (settings != null) {
                    SignalSource signalSource = ServiceLocator.getSignalSource();
                    if (signalSource != null) {
                        signalBinder = new SignalBinder(signalSource, settings);
                    }
                }
                // Either slot of the returned array can be null.
                return new KeyedEventConsumer[]{moduleHolder, signalBinder};
            }
        }
    }
}
