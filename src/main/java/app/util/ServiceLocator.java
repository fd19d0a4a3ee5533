/*
 * Builds the shared objects of the flow and report subsystem on first request and reuses them
 * while cached. The settings object and report scheduler are held strongly once built; the flow
 * database client, active flow tracker, session cache and executor sit behind WeakReferences and
 * are rebuilt after the garbage collector clears them. Each caching getter reads its cache without
 * locking, then re-checks and builds under the SdkCore.class monitor, which is reentrant, so
 * getters may nest. getDispatcher depends on getFlowProvider and getExecutor, the tracker on
 * getApmConfig, and a missing input yields null and leaves the cache empty.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import anr.TraceFeatureFactory;
import app.chat.sync.ChatActionHandler;
import app.components.SdkCore;
import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.dispatch2.DispatchCoordinator;
import app.dispatch2.FlowMapper;
import app.dispatch2.SessionCache;
import app.dispatch4.ApplicationState;
import app.flows.config.VelreTiaConfig;
import app.flows.config.VelreTiaSettings;
import app.holder.ExperimentTask;
import app.pause.SdkPauser;
import app.perf.flow.SessionFlowMigrator;
import app.providers.PrefsFactory;
import app.reporting.ReportScheduler;
import app.sessions2.SessionMapper2;
import app.session4.MetricsRecorder;
import app.registry.TaskRegistry;
import app.sessionready.SessionTracker;
import app.telemetry2.TelemetryMapper;
import app.util3.FlagFactory;
import app.version.SdkStorage;
import velretia.ActiveFlowTracker;
import velretia.FlowDatabaseAccess;
import settings2.FeatureFlags;
import sessionstore.SessionMetaStore;
import app.db.manager.DatabaseManager;
import logging.ApmLogger;
import policy.PolicyProvider;
import eviction.LruPolicy;
import queue.ReportQueue;
import util.executor.NamedExecutorService;
import instabug.util.SafeLazy;
import app.wrapper.AppLaunchIdHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceLocator {
    /**
     * Strong cache for getApmConfig; volatile so a reader outside the lock sees a fully
     * constructed instance, and it stays null until preferences exist.
     */
    public static volatile VelreTiaConfig apmConfigCache = null;
    public static volatile WeakReference viewRef = null;
    public static WeakReference cacheRef = null;
    public static WeakReference storeRef = null;
    /**
     * Weak caches: executorRef for getExecutor, coreFlowRef for the database client in
     * createFlowProvider, flowRef for getFlowProvider and flowHolderRef for getDispatcher; a null
     * or cleared reference makes the next call rebuild.
     */
    public static volatile WeakReference executorRef = null;
    public static volatile WeakReference coreFlowRef = null;
    public static volatile WeakReference flowRef = null;
    public static WeakReference providerRef = null;
    public static volatile WeakReference flowHolderRef = null;
    public static WeakReference sdkRef = null;
    /**
     * Strong cache for getComponents, only ever filled with a non-null ReportScheduler.
     */
    public static volatile ReportScheduler apmComponentsCache = null;

    /** The app flows' signal source, once one is set; null until then. */
    public static volatile signals.SignalSource signalSource = null;

    public static signals.SignalSource getSignalSource() {
        return signalSource;
    }

    /**
     * Double-checked lazy creation. Without SharedPreferences from SdkCore nothing is built and
     * null is returned uncached, so a later call retries; otherwise the preferences are wrapped in
     * ChatActionHandler(15, ...) and combined with the feature flags and PrefsFactory storage, and
     * a null settings provider fails the Kotlin not-null check with an exception.
     */
    public static VelreTiaSettings getApmConfig() {
        VelreTiaConfig c2 = apmConfigCache;
        if (c2 == null) {
            synchronized (SdkCore.class) {
                // Re-read under the lock so two threads that both saw null build only one
                // instance.
                c2 = apmConfigCache;
                if (c2 == null) {
                    SharedPreferences preferences = SdkCore.getPreferences();
                    ChatActionHandler storageProvider = preferences != null ? new ChatActionHandler(15, preferences) : null;
                    if (storageProvider != null) {
                        Object config = VelreTiaConfig.INSTANCE;
                        FeatureFlags featureFlags = SdkCore.getSettingsProvider();
                        Intrinsics.checkNotNullExpressionValue(featureFlags, "getApmConfigurationProvider()");
                        SdkStorage storage = PrefsFactory.getStorage();
                        c2 = new VelreTiaConfig(featureFlags, storage, storageProvider);
                    } else {
                        c2 = null;
                    }
                    if (c2 != null) {
                        apmConfigCache = c2;
                    }
                }
            }
        }
        return c2;
    }

    /**
     * Same double-checked pattern around createComponents; while no settings exist it returns null
     * and retries on the next call.
     */
    public static ReportScheduler getComponents() {
        ReportScheduler c2 = apmComponentsCache;
        if (c2 == null) {
            synchronized (SdkCore.class) {
                c2 = apmComponentsCache;
                if (c2 == null) {
                    c2 = createComponents();
                    if (c2 != null) {
                        apmComponentsCache = c2;
                    }
                }
            }
        }
        return c2;
    }

    /**
     * Returns the weakly cached tracker or builds one with createFlowProvider under the lock. The
     * local obj or referent holds it strongly between the check and the return, so a collection
     * cannot turn the result into null; a null from createFlowProvider is returned without being
     * cached.
     */
    public static ActiveFlowTracker getFlowProvider() {
        Object referent;
        Object obj;
        Reference ref = flowRef;
        if (ref == null || (obj = ref.get()) == null) {
            synchronized (SdkCore.class) {
                Reference ref2 = flowRef;
                if (ref2 == null) {
                    referent = null;
                } else {
                    referent = ref2.get();
                }
                if (referent == null) {
                    referent = createFlowProvider();
                    if (referent != null) {
                        flowRef = new WeakReference(referent);
                    }
                }
            }
            return (ActiveFlowTracker) referent;
        }
        return (ActiveFlowTracker) obj;
    }

    /**
     * Builds a new ActiveFlowTracker on every call, so the shared one comes from getFlowProvider.
     * Returns null when settings, the database manager or the account store is unavailable; the
     * FlowDatabaseAccess it needs is itself weakly cached in coreFlowRef.
     */
    public static ActiveFlowTracker createFlowProvider() {
        Object referent;
        Object obj;
        FlowDatabaseAccess dbClient;
        VelreTiaSettings apmCfg = getApmConfig();
        ActiveFlowTracker activeFlowTracker = null;
        if (apmCfg != null) {
            Reference ref = coreFlowRef;
            if (ref == null || (obj = ref.get()) == null) {
                synchronized (SdkCore.class) {
                    Reference ref2 = coreFlowRef;
                    if (ref2 == null) {
                        referent = null;
                    } else {
                        referent = ref2.get();
                    }
                    if (referent == null) {
                        DatabaseManager dbManager = SdkCore.getDatabaseManager();
                        dbClient = null;
                        referent = null;
                        if (dbManager != null) {
                            ApmLogger logger = SdkCore.getCacheStore();
                            TelemetryMapper l2iMapper = new TelemetryMapper(3);
                            TelemetryMapper i2iMapper = new TelemetryMapper(2);
                            SessionMapper2 i2lMapper = new SessionMapper2(23);
                            dbClient = new FlowDatabaseAccess(dbManager, logger, l2iMapper, i2iMapper, i2lMapper);
                        }
                        if (dbClient != null) {
                            coreFlowRef = new WeakReference(dbClient);
                            referent = dbClient;
                        }
                    }
                }
                // Both branches leave a strong local reference to the client, so it cannot be
                // collected before the tracker receives it.
                dbClient = (FlowDatabaseAccess) referent;
            } else {
                dbClient = (FlowDatabaseAccess) obj;
            }
            if (dbClient != null) {
                SessionMetaStore accDao = SdkCore.getAccountStore();
                if (accDao != null) {
                    MetricsRecorder transport = SdkCore.getTransportClient();
                    ApmLogger logger2 = SdkCore.getCacheStore();
                    SafeLazy appLaunchId = AppLaunchIdHolder.defaultValue;
                    activeFlowTracker = new ActiveFlowTracker(dbClient, accDao, transport, apmCfg, logger2);
                }
            }
        }
        return activeFlowTracker;
    }

    /**
     * Builds a fresh ReportScheduler from the settings, newly created helpers and SdkCore's
     * dispatcher and device info, or null without settings; caching happens only in getComponents.
     */
    public static ReportScheduler createComponents() {
        ReportScheduler reportScheduler;
        VelreTiaSettings apmCfg = getApmConfig();
        if (apmCfg != null) {
            SessionMapper2 i2lMapper = new SessionMapper2(21);
            SdkPauser pacingStrategy = new SdkPauser(20);
            ApplicationState satZoneGate = new ApplicationState(21);
            PolicyProvider analyticsAdapter = new PolicyProvider(20);
            LruPolicy adController = new LruPolicy(20);
            DispatchCoordinator eventStore = new DispatchCoordinator(new TraceFeatureFactory(20), new ReportQueue(20));
            FlagFactory activityRegistry = new FlagFactory(20);
            ExperimentTask sessionDispatcher = SdkCore.getDispatcher();
            TraceFeatureFactory statsCollector = new TraceFeatureFactory(20);
            SessionMapper2 sessionC2lMapper = new SessionMapper2(20);
            TaskRegistry stackAnalyzer = SdkCore.getDeviceInfo();
            reportScheduler = new ReportScheduler(i2lMapper, pacingStrategy, satZoneGate, analyticsAdapter, adController, apmCfg, eventStore, activityRegistry, sessionDispatcher, sessionC2lMapper, stackAnalyzer, statsCollector);
        } else {
            reportScheduler = null;
        }
        return reportScheduler;
    }

    /**
     * Returns null unless a flow tracker and settings both exist, and otherwise builds a new
     * SessionFlowMigrator each call; the session tracker is shared through
     * SdkCore.sessionTrackerRef with the same check, lock and re-check as the other caches.
     */
    public static SessionFlowMigrator createSessionTracker() {
        ActiveFlowTracker flowProvider = getFlowProvider();
        if (flowProvider == null) {
            return null;
        }
        VelreTiaSettings apmCfg = getApmConfig();
        if (apmCfg == null) {
            return null;
        }
        // flowProvider is held strongly here, so flowRef cannot be cleared and getDispatcher, if
        // it must build a SessionCache, receives this same tracker.
        SessionCache dispatcher = getDispatcher();
        SessionTracker sessionTracker = (SessionTracker) SdkCore.dereference(SdkCore.sessionTrackerRef);
        if (sessionTracker == null) {
            synchronized (SdkCore.class) {
                sessionTracker = (SessionTracker) SdkCore.dereference(SdkCore.sessionTrackerRef);
                if (sessionTracker == null) {
                    sessionTracker = new SessionTracker();
                    SdkCore.sessionTrackerRef = new WeakReference<>(sessionTracker);
                }
            }
        }
        return new SessionFlowMigrator(flowProvider, apmCfg, dispatcher, sessionTracker);
    }

    /**
     * Returns a new FlowMapper each call, pairing TelemetryMapper(4) with TelemetryMapper(0); only
     * the second is built while holding the SdkCore.class lock.
     */
    public static FlowMapper createPoolConfig() {
        TelemetryMapper keyGen = new TelemetryMapper(4);
        TelemetryMapper finalizer;
        synchronized (SdkCore.class) {
            finalizer = new TelemetryMapper(0);
        }
        return new FlowMapper(keyGen, finalizer);
    }

    /**
     * Weakly cached SessionCache over the shared executor and the tracker from getFlowProvider;
     * with no tracker it returns null and leaves flowHolderRef untouched, so a later call tries
     * again.
     */
    public static SessionCache getDispatcher() {
        Object referent;
        Object obj;
        Reference ref = flowHolderRef;
        if (ref == null || (obj = ref.get()) == null) {
            synchronized (SdkCore.class) {
                Reference ref2 = flowHolderRef;
                if (ref2 == null) {
                    referent = null;
                } else {
                    referent = ref2.get();
                }
                if (referent == null) {
                    ActiveFlowTracker tracker = getFlowProvider();
                    if (tracker != null) {
                        referent = new SessionCache(getExecutor(), tracker);
                    } else {
                        referent = null;
                    }
                    if (referent != null) {
                        flowHolderRef = new WeakReference(referent);
                    }
                }
            }
            return (SessionCache) referent;
        }
        return (SessionCache) obj;
    }

    /**
     * Looks up attribute i2 in the platform Animation_Activity style and returns its resource id,
     * or -1 when it holds none. Index 0 is the only slot because one attribute is requested, and
     * the TypedArray must not be read after recycle.
     */
    public static int resolveStyleResourceId(int i2, Context context) {
        TypedArray a2 = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i2});
        int resourceId = a2.getResourceId(0, -1);
        a2.recycle();
        return resourceId;
    }

    /**
     * Weakly cached wrapper naming the IoExecutor's ordered executor "app_flow_executor"; it never
     * returns null because it always builds one, and a null ordered executor fails the Kotlin
     * not-null check.
     */
    public static ExecutorService getExecutor() {
        Object referent;
        Object obj;
        Reference ref = executorRef;
        if (ref == null || (obj = ref.get()) == null) {
            synchronized (SdkCore.class) {
                Reference ref2 = executorRef;
                if (ref2 == null) {
                    referent = null;
                } else {
                    referent = ref2.get();
                }
                if (referent == null) {
                    OrderedExecutorService orderedExecutor = IoExecutor.getInstance().orderedExecutor;
                    Intrinsics.checkNotNullExpressionValue(orderedExecutor, "getInstance().orderedExecutor");
                    referent = new NamedExecutorService(orderedExecutor, "app_flow_executor");
                    executorRef = new WeakReference(referent);
                }
            }
            return (ExecutorService) referent;
        }
        return (ExecutorService) obj;
    }
}
