/*
 * Lazily builds and caches the shared ComposeSpanStore session, its ComposeConfig and an
 * ExperimentTask dispatcher from SdkCore dependencies. getSession and getConfig use double-checked
 * locking on SdkCore.class over volatile fields, so one thread builds each value and later readers
 * skip the lock. The session is held weakly and rebuilt after it is collected, while the config is
 * held strongly. Each builder returns null and caches nothing when a dependency is unavailable, so
 * later calls try again.
 */
package app.clips.ui2;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

import anr.PreferencesHolder;
import settings2.FeatureFlags;
import app.camera.CompositeHandler;
import app.chat.sync.ChatActionHandler;
import app.telemetry2.TelemetryMapper;
import app.bugs.store.CounterSource;
import app.compose.trace.ComposeConfig;
import app.syrivex.ComposeSpanStore;
import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.db.manager.DatabaseManager;
import util.executor.NamedExecutorService;
import app.holder.ExperimentTask;
import app.providers.PrefsFactory;
import app.ratelimit.RateLimiter;
import app.components.SdkCore;
import sessionstore.SessionMetaStore;
import app.tasks2.GalraRioState;

public abstract class SessionCache {
    /**
     * Weak, so the session can be garbage collected; a cleared reference is treated like an empty
     * one.
     */
    public static volatile WeakReference cachedSessionRef;
    public static volatile ComposeConfig cachedConfig;
    /**
     * Set to the latest ExperimentTask built by getDispatcher; a build that returns null leaves it
     * unchanged.
     */
    public static volatile ExperimentTask cachedDispatcher;

    /**
     * Needs a session meta store, a database manager and a config, and returns null if any is
     * missing. It is reached from getSession while the SdkCore.class lock is held; its getConfig
     * call re-enters that lock, which Java monitors allow.
     */
    public static ComposeSpanStore createSession() {
        SessionMetaStore sessionMetaStore = SdkCore.getSessionMetaStore();
        ComposeSpanStore session = null;
        if (sessionMetaStore != null) {
            DatabaseManager databaseManager = SdkCore.getDatabaseManager();
            GalraRioState galraRioState = databaseManager != null ? new GalraRioState(databaseManager, new TelemetryMapper(9), new CounterSource(7), SdkCore.getLogger()) : null;
            if (galraRioState != null) {
                ComposeConfig config = getConfig();
                if (config != null) {
                    session = new ComposeSpanStore(galraRioState, sessionMetaStore, config, SdkCore.getLogger());
                    cachedSessionRef = new WeakReference(session);
                }
            }
        }
        return session;
    }

    /**
     * Builds a fresh ExperimentTask on each call instead of reading cachedDispatcher. It needs a
     * session for the handler source, then a config and the session again, and returns null as
     * soon as any of these is missing.
     */
    public static ExperimentTask getDispatcher() {
        ComposeSpanStore currentSession = getSession();
        com.bumptech.glide.load.data.l_2 handlerSource;
        if (currentSession != null) {
            SdkCore.getSettings();
            SdkCore.getLogger();
            handlerSource = new com.bumptech.glide.load.data.l_2(3);
            new RateLimiter(50);
        } else {
            handlerSource = null;
        }
        CompositeHandler compositeHandler = handlerSource != null ? new CompositeHandler(27, handlerSource) : null;
        ExperimentTask experimentTask = null;
        if (compositeHandler != null) {
            ComposeConfig config = getConfig();
            if (config != null) {
                ComposeSpanStore session = getSession();
                if (session != null) {
                    FeatureFlags apmConfigurationProvider = SdkCore.getApmConfigurationProvider();
                    OrderedExecutorService orderedExecutor = IoExecutor.getInstance().orderedExecutor;
                    // The worker wraps the shared ordered IO executor under the name
                    // ComposeEventDispatcher.
                    final NamedExecutorService worker = new NamedExecutorService(orderedExecutor, "ComposeEventDispatcher");
                    experimentTask = new ExperimentTask(apmConfigurationProvider, worker, compositeHandler, config, session);
                    cachedDispatcher = experimentTask;
                }
            }
        }
        return experimentTask;
    }

    public static ComposeSpanStore getSession() {
        // Fast path without the lock: a volatile read sees a fully published reference, so a live
        // session returns at once.
        WeakReference weakReference = cachedSessionRef;
        ComposeSpanStore composeSession = weakReference != null ? (ComposeSpanStore) weakReference.get() : null;
        if (composeSession != null) {
            return composeSession;
        }
        synchronized (SdkCore.class) {
            // Read again under the lock, because another thread may have created the session
            // between the first check and taking the lock.
            WeakReference weakReference2 = cachedSessionRef;
            ComposeSpanStore composeSession3 = weakReference2 != null ? (ComposeSpanStore) weakReference2.get() : null;
            if (composeSession3 != null) {
                return composeSession3;
            }
            return createSession();
        }
    }

    public static ComposeConfig getConfig() {
        // Uses the same double-checked pattern as getSession and shares the SdkCore.class lock
        // with it.
        ComposeConfig composeConfig = cachedConfig;
        if (composeConfig != null) {
            return composeConfig;
        }
        synchronized (SdkCore.class) {
            ComposeConfig composeConfig2 = cachedConfig;
            if (composeConfig2 != null) {
                return composeConfig2;
            }
            SharedPreferences preferences = SdkCore.getPreferences();
            ChatActionHandler chatActionHandler = preferences != null ? new ChatActionHandler(15, preferences) : null;
            // With no preferences nothing is cached, so the next call retries.
            if (chatActionHandler == null) {
                return null;
            }
            SharedPreferences preferences2 = SdkCore.getPreferences();
            PreferencesHolder preferencesHolder;
            if (preferences2 != null) {
                preferencesHolder = new PreferencesHolder();
                preferencesHolder.prefs = preferences2;
            } else {
                preferencesHolder = null;
            }
            if (preferencesHolder == null) {
                return null;
            }

            FeatureFlags apmConfigurationProvider = SdkCore.getApmConfigurationProvider();
            Object companion = ComposeConfig.Companion;
            ComposeConfig composeConfig3 = new ComposeConfig(apmConfigurationProvider, PrefsFactory.createStorage(), chatActionHandler, preferencesHolder);
            cachedConfig = composeConfig3;
            return composeConfig3;
        }
    }
}
