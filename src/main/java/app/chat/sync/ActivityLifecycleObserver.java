/*
 * Receives the application's activity lifecycle callbacks plus its configuration and memory
 * callbacks, and fans each one out to shared trackers and buses. Most activity callbacks update
 * local bookkeeping first. Unless the activity is an InternalActivity, they then log a user step
 * and a steps-tracker record when those features are enabled and post a LifecycleState on
 * EventBusHolder, and they end by forwarding to PrefsFactory.getLifecycleCallbacks(). Per-activity
 * state is keyed by the activity's hashCode: fragment observers are added on create and removed on
 * destroy, and tracers are added on resume and removed on pause. A UI-hidden trim marks the app as
 * backgrounded, and the next resume checks that mark to post a ForegroundEvent.
 */
package app.chat.sync;

import anr.TraceFeatureFactory;
import app.async.TaskRunnable;
import monitoring.ScreenOffMonitorStarter;
import app.clicks.ActivityCounter;
import app.concurrent2.IoExecutor;
import app.providers.PrefsFactory;
import app.events.AppStateBus;
import app.events.BackgroundEvent;
import app.events.ConfigurationHolder;
import app.events.EventBusHolder;
import app.events.ForegroundEvent;
import session.ServiceRegistry;
import app.logging.Logger2;
import app.logs.EventOccurrenceStore;
import app.runner.RunnerAction;
import app.runner.TaskRunner;
import app.services2.ComponentRegistry;
import app.ratingdialog.RatingDialogTracker;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import events.SessionStateChanged;
import app.sessions3.OrderedExecutor;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import app.tasks3.DispatchRunnable;
import app.tracing.ActivityTracer;
import app.ui.BaseActivity;
import app.util.ErrorLogger;
import app.util.SdkApiRunner;
import app.wrapper.InternalActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.FutureTask;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Set to true by onConfigurationChanged; nothing in this class resets it.
     */
    public boolean configChanged;
    public long lastActivityTime;
    /**
     * Holds simple class names, so two live instances of one activity class count as one entry.
     * The name is removed only when the last live instance of that class is destroyed.
     */
    public final HashSet activityNames;

    /**
     * Live instance count per simple class name, which decides when a name may leave
     * activityNames. With two MainActivity instances the count is 2. Destroying one drops it to 1
     * and keeps the name, and destroying the second removes both the count and the name.
     */
    private final HashMap<String, Integer> liveActivityCounts = new HashMap<>();
    /**
     * When true, the next UI-hidden trim resumes the SDK through SdkApiRunner and clears this flag
     * instead of running Callback(1).
     */
    public boolean resumeSdkPending;

    /**
     * ActivityTracer for each resumed activity, keyed by activity hashCode; created in
     * onActivityResumed, then stopped and removed in onActivityPaused.
     */
    public final HashMap activityTracers = new HashMap();

    /**
     * Fragment callback registered on each non-internal BaseActivity, keyed by activity hashCode
     * so onActivityDestroyed can unregister the same instance.
     */
    public final HashMap<Integer, FragmentLifecycleObserver> fragmentCallbacks = new HashMap<>();

    /**
     * Shared counter store; onActivityStarted increments its counter and onActivityStopped
     * decrements it.
     */
    public final StoreHolder activityCounters = StoreHolder.instance;

    public ActivityLifecycleObserver() {
        this.lastActivityTime = 0L;
        this.configChanged = false;
        this.activityNames = new HashSet();
        this.lastActivityTime = 0L;
        this.resumeSdkPending = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The name set and counts are updated before the internal check, so internal activities
        // also count as live.
        this.activityNames.add(activity.getClass().getSimpleName());
        Integer liveCount = this.liveActivityCounts.get(activity.getClass().getSimpleName());
        // Starts at 1 for the first instance of a class and adds one for each further instance.
        this.liveActivityCounts.put(activity.getClass().getSimpleName(), liveCount == null ? 1 : liveCount + 1);
        ActivityTracker activityTracker = ActivityTracker.instance;
        boolean isInternal = activity instanceof InternalActivity;
        if (!isInternal) {
            if (ActivityTracker.isUserStepsEnabled()) {
                ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " created");
                ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_CREATED");
            }
            // Creation is recorded only when launchState equals 2. onActivityStarted uses the same
            // gate, while destroy, pause, resume and stop record without it.
            if (ActivityTracker.isRensaFenEnabled() && activityTracker.launchState == 2) {
                PrefsFactory.getStepsTracker().record("ACTIVITY_CREATED", activity.getClass().getSimpleName(), activity.getClass().getName());
            }
            EventBusHolder.instance.onEvent(LifecycleState.CREATED);
        }
        if ((activity instanceof BaseActivity) && !isInternal) {
            // A new observer per activity, registered with recursive set to true so fragments
            // nested inside other fragments report too.
            FragmentLifecycleObserver fragmentLifecycleObserver = new FragmentLifecycleObserver();
            ((BaseActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleObserver, true);
            this.fragmentCallbacks.put(Integer.valueOf(activity.hashCode()), fragmentLifecycleObserver);
        }
        PrefsFactory.getLifecycleCallbacks().onActivityCreated(activity, bundle);
        // Session work for the new activity is queued on the tracker's executor instead of running
        // on the callback thread.
        RatingDialogTracker sessionManager = (RatingDialogTracker) ServiceRegistry.sessionProvider.getValue();
        sessionManager.executor.execute(new DispatchRunnable(sessionManager, 11, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Integer liveCount = this.liveActivityCounts.get(activity.getClass().getSimpleName());
        // A missing count or a count of 1 means this is the last live instance, so both the count
        // and the name are dropped.
        if (liveCount == null || liveCount <= 1) {
            this.liveActivityCounts.remove(activity.getClass().getSimpleName());
            this.activityNames.remove(activity.getClass().getSimpleName());
        } else {
            this.liveActivityCounts.put(activity.getClass().getSimpleName(), liveCount - 1);
        }
        // An empty name set means no activity remains alive, so the collected event occurrences
        // are discarded.
        if (this.activityNames.isEmpty()) {
            ErrorLogger.debug("IBG-Core", "app is getting terminated, clearing user event logs");
            EventOccurrenceStore.getInstance().events.clear();
        }
        ActivityTracker activityTracker = ActivityTracker.instance;
        boolean isInternal = activity instanceof InternalActivity;
        if (!isInternal) {
            if (ActivityTracker.isUserStepsEnabled()) {
                ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " destroyed");
                ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_DESTROYED");
            }
            if (ActivityTracker.isRensaFenEnabled()) {
                PrefsFactory.getStepsTracker().record("ACTIVITY_DESTROYED", activity.getClass().getSimpleName(), activity.getClass().getName());
            }
            Activity currentActivity = activityTracker.getCurrentActivity();
            // The weak reference is cleared only when the destroyed activity is the current one,
            // so a newer current activity stays tracked.
            if (currentActivity != null && currentActivity == activity) {
                // A failure while clearing is logged, not thrown, so the rest of the teardown
                // still runs.
                try {
                    WeakReference weakReference = activityTracker.currentActivityRef;
                    if (weakReference != null) {
                        weakReference.clear();
                    }
                } catch (Throwable th) {
                    Logger2.logError(0, "Error while clearing current activity", th);
                }
            }
            EventBusHolder.instance.onEvent(LifecycleState.DESTROYED);
        }
        if ((activity instanceof BaseActivity) && !isInternal) {
            // Looked up by hashCode, the same key used when the observer was stored in
            // onActivityCreated.
            FragmentLifecycleObserver fragmentLifecycleObserver = this.fragmentCallbacks.get(Integer.valueOf(activity.hashCode()));
            if (fragmentLifecycleObserver != null) {
                ((BaseActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleObserver);
            }
            // The map entry is removed even when no observer was found.
            this.fragmentCallbacks.remove(Integer.valueOf(activity.hashCode()));
        }
        PrefsFactory.getLifecycleCallbacks().onActivityDestroyed(activity);
        ActivityLifecycleTracker.INSTANCE.onActivityDestroyed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        boolean isInternal = activity instanceof InternalActivity;
        Activity currentActivity;
        if (!isInternal) {
            // The default locale is stored on every non-internal pause, before the
            // current-activity check, so it is saved even when the pause is otherwise ignored
            // below.
            Locale locale = Locale.getDefault();
            ErrorLogger.verbose("IBG-Core", "Setting app locale to " + locale.toString());
            ApplicationState.getInstance();
            ReplayConfigProvider.getInstance().locale = locale;
        }
        currentActivity = ActivityTracker.instance.getCurrentActivity();
        TabListenerRegistry tabListenerRegistry;
        if (!isInternal) {
            // Step logging, the PAUSED event and tab-listener removal happen only when the paused
            // activity is the tracked current one. A missing or different current activity only
            // logs a warning.
            if (currentActivity == null) {
                ErrorLogger.warn("IBG-Core", "No activity was set earlier than this call. Doing nothing");
            } else if (!activity.equals(currentActivity)) {
                ErrorLogger.warn("IBG-Core", "You're trying to pause an activity that is not the current activity! Please make sure you're calling onCurrentActivityPaused and onCurrentActivityResumed on every activity");
            } else {
                if (ActivityTracker.isUserStepsEnabled()) {
                    ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " paused");
                    ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_PAUSED");
                }
                if (ActivityTracker.isRensaFenEnabled()) {
                    PrefsFactory.getStepsTracker().record("ACTIVITY_PAUSED", activity.getClass().getSimpleName(), activity.getClass().getName());
                }
                EventBusHolder.instance.onEvent(LifecycleState.PAUSED);
                tabListenerRegistry = (TabListenerRegistry) PrefsFactory.tabListenerRegistry.getValue();
                tabListenerRegistry.removeListeners(activity.getClass().getName());
            }
        } else {
            // Internal activities skip the current-activity check and always have their tab
            // listeners removed.
            tabListenerRegistry = (TabListenerRegistry) PrefsFactory.tabListenerRegistry.getValue();
            tabListenerRegistry.removeListeners(activity.getClass().getName());
        }
        ActivityWindowHooker activityWindowHooker = ActivityWindowHooker.INSTANCE;
        ActivityWindowHooker hooker = ActivityWindowHooker.INSTANCE;
        // Unhooking runs only when hookWindow recorded this activity's hashCode.
        boolean contains = ActivityWindowHooker.hookedActivities.contains(Integer.valueOf(activity.hashCode()));
        Window.Callback callback = null;
        if (!contains) {
            hooker = null;
        }
        if (hooker != null) {
            // restore the window callback that was wrapped when the activity was hooked
            ActivityWindowHooker.hookedActivities.remove(Integer.valueOf(activity.hashCode()));
            Window window = activity.getWindow();
            Window.Callback currentCallback = window != null ? window.getCallback() : null;
            // The original callback is put back only if the window still holds a
            // WindowCallbackWrapper. If some other callback has replaced it, the window is left
            // untouched.
            WindowCallbackWrapper windowCallbackWrapper = currentCallback instanceof WindowCallbackWrapper ? (WindowCallbackWrapper) currentCallback : null;
            if (windowCallbackWrapper != null) {
                callback = windowCallbackWrapper.delegate;
            }
            if (callback != null) {
                Window activityWindow = activity.getWindow();
                if (activityWindow != null) {
                    activityWindow.setCallback(callback);
                }
            }
        }
        // Stops the tracer created in onActivityResumed; a pause with no earlier resume finds
        // none, and the removal is then a no-op.
        ActivityTracer activityTracer = (ActivityTracer) this.activityTracers.get(Integer.valueOf(activity.hashCode()));
        if (activityTracer != null) {
            activityTracer.stop();
        }
        this.activityTracers.remove(Integer.valueOf(activity.hashCode()));
        PrefsFactory.getLifecycleCallbacks().onActivityPaused(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // The window is hooked for every activity, internal ones included.
        ActivityWindowHooker.hookWindow(activity);
        // A fresh tracer replaces any earlier entry under the same hashCode.
        this.activityTracers.put(Integer.valueOf(activity.hashCode()), new ActivityTracer(activity, new RunnerAction(5)));
        ApplicationState.getInstance();
        // wentToBackground is set by a UI-hidden trim, so a ForegroundEvent is posted only when
        // returning from the background. The flag is not cleared here.
        if (ReplayConfigProvider.getInstance().wentToBackground) {
            AppStateBus.instance.postStateChange(new ForegroundEvent());
        }
        IoExecutor.execute(new TaskRunnable(4, this, activity, false));
        if (!(activity instanceof InternalActivity)) {
            if (ActivityTracker.isUserStepsEnabled()) {
                ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " resumed");
                ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_RESUMED");
            }
            if (ActivityTracker.isRensaFenEnabled()) {
                PrefsFactory.getStepsTracker().record("ACTIVITY_RESUMED", activity.getClass().getSimpleName(), activity.getClass().getName());
                PrefsFactory.getStepsTracker().captureVisualStep(activity);
            }
            TabListenerRegistry tabListenerRegistry = (TabListenerRegistry) PrefsFactory.tabListenerRegistry.getValue();
            // Tab layouts found in the decor view get listeners attached under the activity class
            // name, the same key onActivityPaused uses to remove them.
            ArrayList tabLayouts = TabListenerRegistry.findTabLayouts(activity.getWindow().getDecorView());
            if (tabLayouts != null && tabLayouts.size() > 0) {
                tabListenerRegistry.attachListeners(activity.getClass().getName(), tabLayouts);
            }
            EventBusHolder.instance.onEvent(LifecycleState.RESUMED);
            ActivityWindowHooker.hookWindow(activity);
            TraceFeatureFactory typeOneInstance = TraceFeatureFactory.getTypeOneInstance();
            // waits until the current holder of the instance's lock releases it
            synchronized (typeOneInstance) {
            }
        }
        PrefsFactory.getLifecycleCallbacks().onActivityResumed(activity);
        ActivityLifecycleTracker.INSTANCE.onActivityResumed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ErrorLogger.verbose("IBG-Core", activity.getClass().getSimpleName() + " SaveInstanceState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        ActivityCounter activityCounter = this.activityCounters.counter;
        // count tracks started minus stopped activities; onActivityStopped decrements it.
        activityCounter.count++;
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        // firstStartTime is set only on the first start and kept after that.
        if (((Long) activityCounter.firstStartTime) == null) {
            activityCounter.firstStartTime = valueOf;
        }
        ScreenOffMonitorStarter fileAttachment;
        // Lazily creates the shared screen-off monitor starter under the class lock, so concurrent starts share
        // one instance.
        synchronized (PrefsFactory.class) {
            if (PrefsFactory.fileAttachment == null) {
                PrefsFactory.fileAttachment = new ScreenOffMonitorStarter(activity);
            }
            fileAttachment = PrefsFactory.fileAttachment;
        }
        // The starter is created only once but is handed to the IO executor on every start.
        IoExecutor.execute(new TaskRunner(10, fileAttachment));
        ActivityTracker activityTracker = ActivityTracker.instance;
        // When onActivityStopped brings startedCount back to 0, it treats that as the last visible
        // activity stopping.
        activityTracker.startedCount++;
        if (!(activity instanceof InternalActivity)) {
            if (ActivityTracker.isUserStepsEnabled()) {
                ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " started");
                ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_STARTED");
            }
            if (ActivityTracker.isRensaFenEnabled() && activityTracker.launchState == 2) {
                PrefsFactory.getStepsTracker().record("ACTIVITY_STARTED", activity.getClass().getSimpleName(), activity.getClass().getName());
            }
        }
        // STARTED is posted outside the internal check, as STOPPED is in onActivityStopped, so
        // internal activities emit both events.
        EventBusHolder.instance.onEvent(LifecycleState.STARTED);
        PrefsFactory.getLifecycleCallbacks().onActivityStarted(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.activityCounters.counter.count--;
        ActivityTracker activityTracker = ActivityTracker.instance;
        activityTracker.startedCount--;
        // The stopped activity is held weakly, so the tracker does not keep it alive.
        activityTracker.lastStoppedActivity = new WeakReference(activity);
        if (!(activity instanceof InternalActivity)) {
            if (ActivityTracker.isUserStepsEnabled()) {
                ErrorLogger.debug("IBG-Core", activity.getClass().getSimpleName() + " stopped");
                FutureTask stepsTask = ChatActionHandler.getInstance().fetchUserSteps(activity.getClass().getName(), "ACTIVITY_STOPPED");
                // When no started activity remains, the steps task for this stop is stored as the
                // pending logs task. The assignment runs on the ordered executor under the
                // SR-ordered-exec key, not on this thread.
                if (activityTracker.startedCount == 0) {
                    OrderedExecutor orderedExecutor = (OrderedExecutor) ComponentRegistry.storageHolder.getValue();
                    orderedExecutor.executor.executeOrdered(() -> orderedExecutor.pendingLogsTask = stepsTask, "SR-ordered-exec");
                }
            }
            if (ActivityTracker.isRensaFenEnabled()) {
                PrefsFactory.getStepsTracker().record("ACTIVITY_STOPPED", activity.getClass().getSimpleName(), activity.getClass().getName());
            }
        }
        EventBusHolder.instance.onEvent(LifecycleState.STOPPED);
        PrefsFactory.getLifecycleCallbacks().onActivityStopped(activity);
        ActivityLifecycleTracker.INSTANCE.onActivityStopped(activity);
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        // The flag is set even when no activity is in the foreground.
        this.configChanged = true;
        // The configuration is stored and dispatched only while a foreground activity exists.
        if (ActivityTracker.instance.getForegroundActivity() != null) {
            // The holder singleton is created lazily on first use.
            if (ConfigurationHolder.instance == null) {
                ConfigurationHolder.instance = new ConfigurationHolder(2);
            }
            ConfigurationHolder configurationHolder = ConfigurationHolder.instance;
            configurationHolder.configuration = configuration;
            if (configurationHolder == null) {
                ConfigurationHolder.instance = new ConfigurationHolder(2);
            }
            ConfigurationHolder.instance.onEvent(configurationHolder);
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        // 10 is TRIM_MEMORY_RUNNING_LOW, 20 is TRIM_MEMORY_UI_HIDDEN
        if (level != 10) {
            // Any level other than 10 or 20 does nothing in this branch and also skips the session
            // update below.
            if (level == 20) {
                // Marks the background transition that onActivityResumed checks before posting a
                // ForegroundEvent.
                ReplayConfigProvider.getInstance().wentToBackground = true;
                AppStateBus.instance.postStateChange(new BackgroundEvent());
                IoExecutor.execute(new Callback(0));
                // A pending resume request is served here instead of Callback(1). The method then
                // returns early, so the session state change below is skipped on this path.
                if (this.resumeSdkPending) {
                    SdkApiRunner.run("Instabug.resumeSdk", new ApplicationState(4));
                    this.resumeSdkPending = false;
                    return;
                } else {
                    IoExecutor.execute(new Callback(1));
                }
            }
        } else {
            // Running-low trims go to the executor named API-executor, not the default IO
            // executor.
            IoExecutor.getExecutor("API-executor").execute(new Callback(2));
        }
        // Reached with level 20 only when no resume was pending; level 10 also reaches this line
        // but fails the check.
        if (level == 20) {
            SessionEventHandler sessionEventHandler = SessionEventHandler.INSTANCE;
            // Posts a state change built with false, then sets resumedFirstTime on the tracker.
            SessionEventHandler.handle(new SessionStateChanged(false), false);
            ActivityLifecycleTracker.resumedFirstTime = true;
        }
    }
}
