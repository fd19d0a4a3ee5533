/*
 * Drives the UI-trace feature by choosing which lifecycle listeners are registered with the
 * dispatcher held in traceHandler, stopping per-screen processing tasks, and resetting or deleting
 * stored trace rows. Every collaborator sits in an Object field and is cast where it is used, so
 * each field must hold an instance of every type it is cast to. initialize and flushPendingTraces
 * both call ensureActiveTrace, which attaches one listener picked by the application state.
 * clearTraces undoes that registration and wipes both the cache and the database table.
 */
package app.ixdador;

import app.runner.EmojiTypefaceHolder;

import flow.FlowCollection;
import flow.FlowPair;
import flow.FlowUtils;

import activity.tracking.ActivityLifecycleDispatcher;
import activity.tracking.ActivityLifecycleListener;

import anr.AnrReporter;
import anr.TraceFeatureFactory;

import app.clips.ui2.LogUtils;
import app.components.SdkCore;
import app.dispatch4.ApplicationState;
import app.frame.FrameCallbackDispatcher;
import app.frame.MilaTiaProcessingTask;
import app.functions.UnaryFunction;
import app.functions2.FieldSelector;
import app.monitor.ApmSessionComponents;
import app.task.TaskRunnable;
import app.uitraces.CpMilaTiaHandler;
import app.trace.ui.MilaTiaStore;
import app.ui3.ThemeConfig;
import app.milatia.MilaTiaProvider;
import app.util.BugReportUtils;
import app.util.ResultHelper;
import app.util.ResultReporter;
import app.util3.FlagFactory;

import kotlin.collections.CollectionsKt;

import storage.ApmDatabase;

import app.db.manager.DatabaseManager;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import prefs.SettingsCache;

import shapes.BaseMenuFragment;
import shapes.ConditionalPropertyParcel;
import shapes.DropdownClickListener;
import shapes.IntEncoding;
import shapes.IntHolder;
import shapes.KeySetView2;

import settings2.FeatureFlags;

import app.db.manager.DatabaseSession;

import logging.ApmLogger;

import java.util.Iterator;
import java.util.Map;

public final class MilaTiaController {
    /**
     * Primary listener registered while the application state is 2; null means none is registered
     * yet, and ensureActiveTrace relies on that.
     */
    public Object activeTrace;
    public Object featureConfig;
    public Object fallbackProvider;
    /**
     * Fallback handler used when the state is not 2; null has the same meaning as for activeTrace.
     */
    public Object fallbackTrace;
    public Object logger;
    public Object primaryCounter;
    public Object scaleValue;
    public Object sessionProvider;
    public Object traceHandler;
    public Object traceProvider;
    public Object uiTracesCache;
    public Object durationValue;

    /**
     * Fills every field with a placeholder: BaseMenuFragment for the four providers,
     * DropdownClickListener(0.0f) for the four float-backed values, and IntHolder(0) for the four
     * counters.
     */
    public MilaTiaController() {
        this.traceHandler = new BaseMenuFragment();
        this.traceProvider = new BaseMenuFragment();
        this.fallbackProvider = new BaseMenuFragment();
        this.sessionProvider = new BaseMenuFragment();
        this.featureConfig = new DropdownClickListener(0.0f);
        this.durationValue = new DropdownClickListener(0.0f);
        this.uiTracesCache = new DropdownClickListener(0.0f);
        this.scaleValue = new DropdownClickListener(0.0f);
        this.primaryCounter = new IntHolder(0);
        this.logger = new IntHolder(0);
        this.activeTrace = new IntHolder(0);
        this.fallbackTrace = new IntHolder(0);
    }

    /**
     * Leaves every field null, so they must be assigned before any method that casts them is
     * called.
     */
    public MilaTiaController(int i) {
    }

    /**
     * Only calls getClass on the two recognized subtypes, so the value is left unchanged; any
     * other type is ignored.
     */
    public static void releaseValue(BugReportUtils bugReportUtils) {
        if (bugReportUtils instanceof BaseMenuFragment) {
            ((BaseMenuFragment) bugReportUtils).getClass();
        } else if (bugReportUtils instanceof ConditionalPropertyParcel) {
            ((ConditionalPropertyParcel) bugReportUtils).getClass();
        }
    }

    /**
     * Copies the twelve field references into a new KeySetView2, casting each one to the
     * snapshot's declared type; a field holding an incompatible type throws ClassCastException.
     */
    public KeySetView2 createSnapshot() {
        KeySetView2 snapshot = new KeySetView2(0);
        snapshot.traceHandler = (BugReportUtils) this.traceHandler;
        snapshot.traceProvider = (BugReportUtils) this.traceProvider;
        snapshot.fallbackProvider = (BugReportUtils) this.fallbackProvider;
        snapshot.sessionProvider = (BugReportUtils) this.sessionProvider;
        snapshot.featureConfig = (IntEncoding) this.featureConfig;
        snapshot.durationValue = (IntEncoding) this.durationValue;
        snapshot.uiTracesCache = (IntEncoding) this.uiTracesCache;
        snapshot.scaleValue = (IntEncoding) this.scaleValue;
        snapshot.primaryCounter = (IntHolder) this.primaryCounter;
        snapshot.logger = (IntHolder) this.logger;
        snapshot.activeTrace = (IntHolder) this.activeTrace;
        snapshot.fallbackTrace = (IntHolder) this.fallbackTrace;
        return snapshot;
    }

    public void initialize() {
        Object failure;
        FeatureFlags featureFlags;
        try {
            // The session listener is attached only when the state is 2 and MilaTia is enabled,
            // and onAppBackground is invoked before it joins the dispatcher.
            boolean isConnectionStable = isConnectionStable();
            featureFlags = (FeatureFlags) this.featureConfig;
            if (isConnectionStable && featureFlags.isMilaTiaEnabled()) {
                ActivityLifecycleListener listener = (ActivityLifecycleListener) ((AnrReporter) this.sessionProvider).getLazyCache();
                if (listener != null) {
                    listener.onAppBackground();
                    ((ActivityLifecycleDispatcher) this.traceHandler).addListener(listener);
                }
            }
            // This check is independent of the one above, so when UI hangs are enabled a primary
            // or fallback listener is attached whatever the state.
            if (featureFlags.isUiHangEnabled()) {
                ensureActiveTrace();
            }
            failure = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, including a ClassCastException from a field, becomes a failure result
            // instead of propagating, and the block below only logs it.
            failure = ResultHelper.failure(th);
        }
        Throwable exceptionOrNull = ResultUnwrapper.exceptionOrNull(failure);
        if (exceptionOrNull != null) {
            LogUtils.error((ApmLogger) this.logger, "Error while initializing Ui traces feature", exceptionOrNull);
        }
    }

    public boolean isConnectionStable() {
        // True only when ApplicationState reports exactly 2 for the SDK context; every choice of
        // listener in this class depends on this value.
        return ApplicationState.getState(SdkCore.getAppContext()) == 2;
    }

    public void flushPendingTraces() {
        DatabaseSession openSession;
        // With UI hangs disabled, the whole feature is torn down and nothing below runs.
        if (!((FeatureFlags) this.featureConfig).isUiHangEnabled()) {
            clearTraces();
            return;
        }
        // Makes sure a listener is attached before the cached tasks are examined.
        ensureActiveTrace();
        EmojiTypefaceHolder emojiTypefaceHolder = (EmojiTypefaceHolder) this.uiTracesCache;
        FeatureFlags featureFlags = (FeatureFlags) this.featureConfig;
        boolean booleanValue;
        // A true booleanValue means processing stays active, so the cache is skipped. For example,
        // MilaTia enabled with no settings cache gives true and nothing is flushed, while MilaTia
        // disabled gives false and every cached task is stopped.
        if (featureFlags.isMilaTiaEnabled()) {
            SettingsCache settingsCache = featureFlags.settingsCache;
            // Without a settings cache the UI hang SDK counts as enabled
            booleanValue = settingsCache == null || ((Boolean) settingsCache.get("UI_HANG_SDK_ENABLED")).booleanValue();
        } else {
            booleanValue = false;
        }
        if (booleanValue) {
            emojiTypefaceHolder = null;
        }
        if (emojiTypefaceHolder != null) {
            // Works on a list copied from the cache values, with a selector that maps each trace
            // to its processing task.
            FlowPair pair = FlowUtils.pairWith(CollectionsKt.toList(emojiTypefaceHolder.getUiTraces().values()), FieldSelector.uiHangsHandlerSelector);
            Iterator it = ((FlowCollection) pair.source).iterator();
            while (it.hasNext()) {
                MilaTiaProcessingTask task = (MilaTiaProcessingTask) ((UnaryFunction) pair.transformer).invoke(it.next());
                // Only started tasks are stopped. The flag is cleared here, and the stop itself is
                // posted to the dispatcher's handler as TaskRunnable kind 9, so it runs later on
                // that handler.
                if (task.started) {
                    task.started = false;
                    FrameCallbackDispatcher frameCallbackDispatcher = task.dispatcher;
                    frameCallbackDispatcher.handler.post(new TaskRunnable(frameCallbackDispatcher, 9, task));
                }
                // Every task loses its target, whether or not it was started.
                task.target = null;
            }
            MilaTiaStore milaTiaStore = MilaTiaProvider.milaTiaCache;
            if (milaTiaStore != null) {
                ApmDatabase apmDatabase = milaTiaStore.dbHelper;
                DatabaseManager databaseManager = apmDatabase.getDatabaseManager();
                if (databaseManager != null) {
                    openSession = databaseManager.openSession();
                    // Sets both drop durations of every stored trace to -1 instead of deleting the
                    // rows, then flushes the database.
                    openSession.execute("UPDATE apm_ui_traces SET small_drops_duration = -1, large_drop_duration = -1");
                    synchronized (openSession) {
                    }
                    apmDatabase.flush();
                }
            }
        }
    }

    /**
     * Creates and registers at most one listener of each kind: the primary one from traceProvider
     * when the state is 2, and otherwise the fallback from fallbackProvider. A listener that
     * already exists is left in place, so repeated calls add nothing further.
     */
    public void ensureActiveTrace() {
        boolean isConnectionStable = isConnectionStable();
        ActivityLifecycleDispatcher activityLifecycleDispatcher = (ActivityLifecycleDispatcher) this.traceHandler;
        if (isConnectionStable) {
            if (((ActivityLifecycleListener) this.activeTrace) == null) {
                ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) ((TraceFeatureFactory) this.traceProvider).createProcessor();
                activityLifecycleListener.onAppBackground();
                activityLifecycleDispatcher.addListener(activityLifecycleListener);
                this.activeTrace = activityLifecycleListener;
                return;
            }
            return;
        }
        if (((CpMilaTiaHandler) this.fallbackTrace) == null) {
            CpMilaTiaHandler cpMilaTiaHandler = (CpMilaTiaHandler) ((FlagFactory) this.fallbackProvider).createComponent();
            cpMilaTiaHandler.onAppBackground();
            activityLifecycleDispatcher.addListener(cpMilaTiaHandler);
            this.fallbackTrace = cpMilaTiaHandler;
        }
    }

    /**
     * Reverses ensureActiveTrace for both listeners, calling onAppForeground before removing each
     * one, then nulls both fields so a later ensureActiveTrace creates fresh ones.
     */
    public void clearTraces() {
        DatabaseSession openSession;
        ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) this.activeTrace;
        if (activityLifecycleListener != null) {
            activityLifecycleListener.onAppForeground();
            ((ActivityLifecycleDispatcher) this.traceHandler).removeListener(activityLifecycleListener);
        }
        this.activeTrace = null;
        CpMilaTiaHandler cpMilaTiaHandler = (CpMilaTiaHandler) this.fallbackTrace;
        if (cpMilaTiaHandler != null) {
            cpMilaTiaHandler.onAppForeground();
            ((ActivityLifecycleDispatcher) this.traceHandler).removeListener(cpMilaTiaHandler);
        }
        this.fallbackTrace = null;
        EmojiTypefaceHolder emojiTypefaceHolder = (EmojiTypefaceHolder) this.uiTracesCache;
        // Each cached trace's components are detached from themeConfig before the map itself is
        // cleared; clearing first would leave nothing to iterate.
        Iterator it = emojiTypefaceHolder.getUiTraces().entrySet().iterator();
        while (it.hasNext()) {
            ((ThemeConfig) emojiTypefaceHolder.themeConfig).remove((ApmSessionComponents) ((Map.Entry) it.next()).getValue());
        }
        emojiTypefaceHolder.getUiTraces().clear();
        MilaTiaStore milaTiaStore = MilaTiaProvider.milaTiaCache;
        if (milaTiaStore != null) {
            DatabaseManager databaseManager = milaTiaStore.dbHelper.getDatabaseManager();
            if (databaseManager != null) {
                openSession = databaseManager.openSession();
                // Unlike flushPendingTraces, this deletes every stored row and clears the
                // in-memory traceMapper; without a store, only the in-memory state above is reset.
                openSession.execute("DELETE FROM apm_ui_traces");
                synchronized (openSession) {
                }
            }
            milaTiaStore.traceMapper.clear();
        }
    }

    /**
     * All four provider fields end up referencing the same instance from ResultReporter.create(0),
     * while the four float-backed values each get a separate DropdownClickListener built from f.
     * The counters are left untouched.
     */
    public void resetValues(float f) {
        BugReportUtils create = ResultReporter.create(0);
        this.traceHandler = create;
        releaseValue(create);
        this.traceProvider = create;
        releaseValue(create);
        this.fallbackProvider = create;
        releaseValue(create);
        this.sessionProvider = create;
        releaseValue(create);
        this.featureConfig = new DropdownClickListener(f);
        this.durationValue = new DropdownClickListener(f);
        this.uiTracesCache = new DropdownClickListener(f);
        this.scaleValue = new DropdownClickListener(f);
    }
}
