/*
 * One Runnable carries many small deferred jobs: the kind set at construction picks a branch of
 * run(), and target holds the object that branch casts and works on. Callers must pair each kind
 * with a target of the class that branch expects, because the casts are unchecked and a mismatch
 * throws ClassCastException. Several branches post this same instance again (the recording timer
 * every second, the progress-bar spin every 1500 ms, the job loop after a failure), so one runner
 * may run many times. drainSequentially serves kind 8, and rethrow lets kind 19 pass on any
 * throwable unchanged.
 */
package app.clicks;

import app.diagnostics2.AppEnvironment;
import app.diagnostics2.BackgroundTask;
import app.diagnostics2.BaseSession;
import app.diagnostics2.ClientInfo;
import app.diagnostics2.ConfigStore;
import app.diagnostics2.DelayedCheckRunnable;
import app.diagnostics2.DelayedSessionTask;
import app.diagnostics2.EventLogger;
import app.diagnostics2.FlagDefinition;
import app.diagnostics2.Flags;
import app.diagnostics2.LongPreference;
import app.diagnostics2.MeasurementConfig;
import app.diagnostics2.MeasurementManager;
import app.diagnostics2.MeasurementStore;
import app.diagnostics2.MetricsSession;
import app.diagnostics2.RedeemConfigContinuation;
import app.diagnostics2.ServiceCallTask;
import app.diagnostics2.ServiceHost;
import app.diagnostics2.SessionContinuation;
import app.diagnostics2.SessionUploader;
import app.diagnostics2.TriggerManager;
import app.diagnostics2.UploadConfig;
import app.diagnostics2.UploadDispatcher;
import app.diagnostics2.UploadQueue;
import app.diagnostics2.UploadScheduler;

import app.actions.ActionQueue;
import app.async.RequestHandle;
import app.async.ResumeEvent;
import app.rx.functions.Task;
import bugreport.ui.BugReportFragment;
import bugsettings.BugSettings;
import app.bugstate.ReportState;
import app.chat.sync.ActivityLifecycleObserver;
import app.chat.sync.ActivityTracker;
import app.concurrent.CallbackFuture;
import app.concurrent2.IoExecutor;
import app.core.HostActivity;
import app.dialog.ThemedDialog;
import app.eventbus.CoreEvents;
import app.events.MultiRoleHolder;
import app.events.PrimaryHolder;
import feature.request.NewFeatureFragment;
import feature.request.NewFeaturePresenter;
import feature.request.NewFeatureView;
import app.featurerequest.list.FeaturesListFragment;
import app.featurerequest.main.FeaturesMainFragment;
import app.features.TaggedHolder;
import app.fragments.BaseFragment;
import app.list.ListStoreProvider;
import app.logging.TaskLog;
import app.measure.ServiceLookup;
import app.notify.CoreEvent;
import app.notify.EventDispatcher;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingView;
import app.pairs.ConfigHolder;
import app.pairs.EndpointPair;
import app.power.WakeLockWrapper;
import app.prompt.PromptState;
import recording.RecordingEvent;
import app.rpc.CompletionListener;
import app.rpc.ListenerSlot;
import app.rpc.PendingRequest;
import app.runner.SwitchRunnable;
import app.scheduler.Job;
import app.scheduler.JobQueue;
import app.scheduler.JobRunner;
import app.sheets.SideSheetState;
import app.db.manager.DatabaseProvider;
import app.store.StoreActionsPresenter;
import app.sync.UserActivitySync;
import app.tasks.HandlerScheduledFuture;
import app.tasks.QueueState;
import app.tasks.SequentialExecutor;
import app.tasks2.GalraRioState;
import app.engagement.EngagementTracker;
import app.triggers.TriggerMonitor;
import app.util.AccessibilityUtils;
import app.util.ErrorLogger;
import app.util.SurveyCallbacks;
import app.viewtracking.ReadyGate;
import app.wrapper.ActivityHolder;
import app.wrapper.CustomViewHolder;
import announcement.ui.AnnouncementDelayedShow;
import app.db.manager.DatabaseSession;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.R;
import com.instabug.library.util.TimeUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.customView.BottomNavigationBubbleAbove;
import com.torlarel.app.customView.BottomNavigationViewCustom;
import com.torlarel.app.customView.BottomNavigationViewWithIndicator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch of run() and never changes; 0 to 28 each have their own case, and any
     * other value falls to the default indicator-bar branch.
     */
    public final int kind;
    /**
     * Not final, so the constructors that delegate to this(kind) can assign it afterwards; the
     * branches dereference it, so it must be set before run().
     */
    public Object target;

    /**
     * Leaves target null; the caller has to set it before the runner executes.
     */
    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12 makes run() start the dispatcher's uploader on its queue; only the dispatcher is
     * kept as target.
     */
    public TaskRunner(UploadDispatcher dispatcher, boolean flag) {
        this(12);
        this.target = dispatcher;
    }

    /**
     * Kind 14 runs the uploader's one-time component setup; only the uploader is kept as target.
     */
    public TaskRunner(SessionUploader uploader, UploadConfig config) {
        this(14);
        this.target = uploader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs the handed task here (on the executor this runner was given to).
                if (this.target instanceof app.task2.PackageTask) {
                    // Only a missing package is caught and logged; a runtime exception from either
                    // kind of task reaches the thread that runs this runner.
                    try {
                        ((app.task2.PackageTask) this.target).run();
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        ErrorLogger.error("IBG-Core", "Package not found: " + e.getMessage(), e);
                    }
                } else {
                    ((Runnable) this.target).run();
                }
                return;
            case 1: {
                // Recording timer: while recording, refreshes the elapsed-time label and finishes
                // the session once it passes 30 s; when recording is false the branch returns
                // without posting again, which ends the loop.
                ScreenRecordingController task = (ScreenRecordingController) this.target;
                if (task.recording) {
                    long startTime = task.timestamp;
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    if (task.recordingFab != null) {
                        // Example: 3,725,000 ms gives hours 1, minutes 2, seconds 5 and shows
                        // "01:02:05"; 65,000 ms gives hours 0, so the short form "01:05" is used.
                        int hours = (int) (elapsedMillis / 3600000L);
                        int minutes = (int) ((elapsedMillis % 3600000L) / 60000L);
                        int seconds = (int) ((elapsedMillis % 60000L) / 1000L);
                        String str = hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
                        task.recordingFab.m(str, true);
                        if (AccessibilityUtils.isEnabled()) {
                            int millisToSeconds = TimeUtils.millisToSeconds(elapsedMillis);
                            // The spoken duration is announced only when the elapsed seconds are a
                            // nonzero multiple of ten, so screen-reader users hear it about every
                            // ten seconds instead of on each tick.
                            if (millisToSeconds != 0 && millisToSeconds % 10 == 0 && task.recordingFab != null) {
                                long recordingStart = task.timestamp;
                                long elapsedSeconds = TimeUtils.millisToSeconds(System.currentTimeMillis() - recordingStart);
                                View view = task.recordingFab;
                                AccessibilityUtils.announce(view == null ? "" : view.getContext().getResources().getString(R.string.ibg_screen_recording_duration_for_accessibility, Long.valueOf(elapsedSeconds)));
                            }
                        }
                    }
                    // Past 30,000 ms an unfinished session posts one RecordingEvent holding its
                    // output file's URI (null when no file was set) and is then finished; the
                    // finished check keeps later ticks from posting again.
                    if (elapsedMillis > 30000L) {
                        long recordingStart = task.timestamp;
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - recordingStart);
                        recording.RecordingHandle session = task.tracker;
                        if (session != null && !session.finished) {
                            BaseSession eventTarget = PrimaryHolder.getAltInstance();
                            Uri uri;
                            File file;
                            if ((file = session.target) != null) {
                                uri = Uri.fromFile(file);
                            } else {
                                uri = null;
                            }
                            eventTarget.post(new RecordingEvent(1, uri));
                            session.finish();
                        }
                    }
                    // Posts this same runner back onto the main handler, so it ticks once a second
                    // for as long as recording stays true.
                    task.mainHandler.postDelayed(this, 1000L);
                    return;
                }
                return;
            }
            case 2: {
                // On API 29 and lower the detector's own stored context is used; newer versions
                // take the current activity, and when none is available nothing is built and
                // active is left as it was.
                Context context = Build.VERSION.SDK_INT <= 29 ? ((TwoFingerSwipeDetector) this.target).context : ActivityTracker.INSTANCE.getCurrentActivity();
                if (context != null) {
                    // The listener is built before the GestureDetectorCompat that wraps it, and
                    // active is set only once both exist; any exception is logged and also leaves
                    // active unchanged.
                    try {
                        TwoFingerSwipeDetector observerWrapper = (TwoFingerSwipeDetector) this.target;
                        observerWrapper.gestureListener = new AppGestureListener(1, observerWrapper);
                        observerWrapper.gestureDetector = new androidx.core.view.GestureDetectorCompat(context, observerWrapper.gestureListener);
                        observerWrapper.active = true;
                        return;
                    } catch (Exception e) {
                        ErrorLogger.error("IBG-Core", e.getMessage() != null ? e.getMessage() : "Couldn't initialize GestureDetector", e);
                        return;
                    }
                }
                return;
            }
            case 3: {
                PromptState promptState = (PromptState) this.target;
                // Each run flips the flag, so two runs bring back the original value.
                promptState.toggled = !promptState.toggled;
                return;
            }
            case 4: {
                ActivityHolder holder = ActivityHolder.getInstance();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ResumeEvent event = (ResumeEvent) this.target;
                // Resumes within 300 ms of the observer's last recorded time are ignored, and so
                // is every resume while no ActivityHolder instance exists.
                if (elapsedRealtime - ((ActivityLifecycleObserver) event.observer).lastActivityTime < 300L || holder == null) {
                    return;
                }
                Reference reference = (WeakReference) holder.activityRef;
                Activity activity;
                String localClassName;
                // When the previous activity was never set or has been collected, an empty name is
                // used, so the comparison below normally reports a different activity.
                if (reference != null && (activity = (Activity) reference.get()) != null) {
                    localClassName = activity.getLocalClassName();
                } else {
                    localClassName = "";
                }
                Activity resumedActivity = (Activity) event.activity;
                boolean sameActivity = localClassName.equalsIgnoreCase(resumedActivity.getLocalClassName());
                ActivityLifecycleObserver observer = (ActivityLifecycleObserver) event.observer;
                // A resume of the same activity after a configuration change restarts the 300 ms
                // window from now.
                if (sameActivity && observer.configChanged) {
                    observer.lastActivityTime = SystemClock.elapsedRealtime();
                }
                // The holder moves to the resumed activity on both paths below, including the
                // configuration-change path that returns early.
                holder.activityRef = new WeakReference<>(resumedActivity);
                // A configuration-change resume only clears the flag; any other resume submits a
                // SwitchRunnable built with 9, holding the activity and the holder, to
                // IoExecutor.runOrdered under a fixed key.
                if (observer.configChanged) {
                    observer.configChanged = false;
                    return;
                } else {
                    IoExecutor.runOrdered(new SwitchRunnable(resumedActivity, 9, holder), "IBG-NOTIFY_CHANGES_KEY");
                    return;
                }
            }
            case 5: {
                // Finishes the onboarding screen only while the presenter still has a view; the
                // view must be an OnboardingActivity for the cast to hold.
                OnboardingView onboardingView = ((OnboardingPresenter) this.target).view;
                if (onboardingView != null) {
                    ((OnboardingActivity) onboardingView).finish();
                    return;
                }
                return;
            }
            case 6: {
                // Dismisses the dialog kept in the host activity's F0 field, goes back, turns the
                // main features pager to page 1 and refreshes both list pages, then opens the
                // thanks screen.
                GalraRioState traceState = (GalraRioState) this.target;
                NewFeatureView addFeatureView = ((NewFeaturePresenter) traceState.presenter).view;
                if (addFeatureView == null) {
                    return;
                }
                BaseFragment fragment = (NewFeatureFragment) addFeatureView;
                if (fragment.getHostActivity() != null) {
                    ThemedDialog themedDialog = ((FeaturesRequestActivity) fragment.getHostActivity()).F0;
                    if (themedDialog != null) {
                        themedDialog.dismissDialog();
                    }
                }
                // The presenter's view is read again and cast to NewFeatureFragment, so the view
                // must be that fragment class on both reads.
                BaseFragment currentFragment = (NewFeatureFragment) ((NewFeaturePresenter) traceState.presenter).view;
                if (currentFragment.getHostActivity() != null) {
                    FeaturesRequestActivity featuresRequestActivity = (FeaturesRequestActivity) currentFragment.getHostActivity();
                    featuresRequestActivity.onBackPressed();
                    List fragments = featuresRequestActivity.getSupportFragmentManager().getFragments();
                    int index = 0;
                    while (true) {
                        // The scan stops at the first FeaturesMainFragment; each fragment before
                        // it must be a BaseFragment, and pages 0 and 1 of its adapter must both be
                        // FeaturesListFragment, since all of these casts are unchecked.
                        if (index >= fragments.size()) {
                            break;
                        }
                        BaseFragment baseFragment = (BaseFragment) fragments.get(index);
                        if (baseFragment instanceof FeaturesMainFragment) {
                            FeaturesMainFragment mainFragment = (FeaturesMainFragment) baseFragment;
                            ViewPager viewPager = mainFragment.viewPager;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(1);
                            }
                            ((FeaturesListFragment) mainFragment.pagerAdapter.getPage(0)).refresh();
                            ((FeaturesListFragment) mainFragment.pagerAdapter.getPage(1)).refresh();
                            break;
                        }
                        index++;
                    }
                    // The thanks screen opens even when no main fragment was found in the scan.
                    featuresRequestActivity.startActivity(new Intent(featuresRequestActivity, (Class<?>) ThanksActivity.class));
                    return;
                }
                return;
            }
            case 7: {
                PendingCancel databaseSession = (PendingCancel) this.target;
                // getAndSet(null) claims the pending value atomically, so when two cancels race
                // only the one that saw it non-null removes the handler callback.
                if (((HandlerScheduledFuture) databaseSession.pendingFuture).pending.getAndSet(null) != null) {
                    ((Handler) databaseSession.handler).removeCallbacks((HandlerScheduledFuture) databaseSession.pendingFuture);
                    return;
                }
                return;
            }
            case 8:
                // An Error thrown by a task leaves drainSequentially without resetting state, so
                // the queue is set to IDLE here under its lock before rethrowing; left RUNNING,
                // every later drain would return at once and queued tasks would never run.
                try {
                    drainSequentially();
                    return;
                } catch (Error e) {
                    SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                    synchronized (sequentialExecutor.queue) {
                        sequentialExecutor.state = QueueState.IDLE;
                    }
                    throw e;
                }
            case 9:
                ((CallbackFuture) this.target).cancel(true);
                return;
            case 10: {
                // Clears both references, so the handle stops holding the callback and its target,
                // and later reads of either field find null.
                RequestHandle requestHandle = (RequestHandle) this.target;
                requestHandle.callback = null;
                requestHandle.target = null;
                return;
            }
            case 11: {
                // The presenter's host must be a CustomViewHolder; REFRESH is dispatched only
                // after the three view calls return.
                n_2 customView = ((CustomViewHolder) ((StoreActionsPresenter) this.target).host).customView;
                customView.B();
                customView.s();
                customView.J();
                CoreEvents coreEvents = CoreEvents.INSTANCE;
                EventDispatcher.INSTANCE.dispatch(CoreEvent.REFRESH);
                return;
            }
            case 12:
                ((UploadDispatcher) this.target).uploader.processQueue();
                return;
            case 13: {
                // On backgrounding: marks the metrics session as in the background, records the
                // engagement time carried by the check runnable, logs the timestamp, and may
                // notify the measurement service.
                DelayedCheckRunnable checkRunnable = (DelayedCheckRunnable) this.target;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) checkRunnable.owner;
                ((MetricsSession) multiRoleHolder.second).checkOnWorkerThread();
                MetricsSession metricsSession = (MetricsSession) multiRoleHolder.second;
                metricsSession.logger().infoLog.log("Application going to the background");
                metricsSession.getPrefs().backgroundedFlag.set(true);
                metricsSession.checkOnWorkerThread();
                metricsSession.inBackground = true;
                ServiceHost serviceHost = (ServiceHost) metricsSession.host;
                // Engagement is recorded only when the config is not paused; the timestamp log and
                // the service notice below still run when it is paused.
                if (!serviceHost.config.isPaused()) {
                    boolean recordFirst = serviceHost.config.isEnabled(null, Flags.backgroundResetFirst);
                    long elapsedTime = checkRunnable.duration;
                    EngagementTracker sessionTracker = metricsSession.tracker;
                    // The backgroundResetFirst flag only changes the order: when it is set,
                    // engagement is recorded before the pending session task is cancelled;
                    // otherwise the task is cancelled first.
                    if (recordFirst) {
                        sessionTracker.recordEngagement(elapsedTime, false, false);
                        ((DelayedSessionTask) sessionTracker.pendingTask).cancel();
                    } else {
                        ((DelayedSessionTask) sessionTracker.pendingTask).cancel();
                        sessionTracker.recordEngagement(elapsedTime, false, false);
                    }
                }
                EventLogger eventLogger = metricsSession.logger();
                Long timestamp = checkRunnable.timestamp;
                eventLogger.debugLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                MeasurementConfig config = serviceHost.config;
                FlagDefinition notifyServiceFlag = Flags.notifyServiceOnBackground;
                // The notice needs notifyServiceOnBackground enabled both in the session host's
                // config and in the trigger manager host's config.
                if (config.isEnabled(null, notifyServiceFlag)) {
                    TriggerManager triggerManager = metricsSession.getTriggerManager();
                    triggerManager.checkOnWorkerThread();
                    triggerManager.checkInitialized();
                    ServiceHost triggerHost = (ServiceHost) triggerManager.host;
                    if (triggerHost.config.isEnabled(null, notifyServiceFlag)) {
                        MeasurementManager manager = ServiceLookup.clientOf(triggerHost);
                        // The call goes out when hasService() is false or when the reported
                        // service version is 242600 or more; lower versions get no call.
                        if (!manager.hasService() || manager.getServiceInfo().getServiceVersion() >= 242600) {
                            MeasurementManager client = ServiceLookup.clientOf(triggerHost);
                            ClientInfo clientInfo = client.buildClientInfo(true);
                            client.runOnService(new ServiceCallTask(client, clientInfo, 1));
                        }
                    }
                }
                return;
            }
            case 14: {
                // One-time uploader setup: each component is built, initialized and then stored on
                // the uploader in a fixed order, after which the uploader is marked initialized,
                // the store is prepared, stale trigger URIs are pruned, the last timestamp is
                // seeded and the queue is processed.
                SessionUploader uploader = (SessionUploader) this.target;
                uploader.scheduler().checkOnWorkerThread();
                uploader.triggerMonitor = new TriggerMonitor(uploader);
                MeasurementStore measurementStore = new MeasurementStore(uploader);
                measurementStore.initialize();
                uploader.store = measurementStore;
                MeasurementConfig config = uploader.config();
                AppEnvironment environment = uploader.environment;
                // A null environment throws NullPointerException here, after the trigger monitor
                // and store have already been assigned, so setup stops part way through.
                java.util.Objects.requireNonNull(environment);
                config.environment = environment;
                RedeemConfigContinuation redeemConfigContinuation = new RedeemConfigContinuation(uploader);
                redeemConfigContinuation.initialize();
                uploader.stateStore = redeemConfigContinuation;
                UploadScheduler uploadScheduler = new UploadScheduler(uploader);
                uploadScheduler.initialize();
                uploader.uploadScheduler = uploadScheduler;
                SessionContinuation sessionContinuation = new SessionContinuation(uploader, 1);
                sessionContinuation.initialize();
                uploader.continuation = sessionContinuation;
                UploadQueue uploadQueue = new UploadQueue(uploader);
                uploadQueue.initialize();
                uploader.uploadQueue = uploadQueue;
                uploader.dispatcher = new UploadDispatcher(uploader);
                // A mismatch between registered and expected counts is only logged; setup carries
                // on and initialized is still set to true.
                if (uploader.registeredCount != uploader.expectedCount) {
                    uploader.logger().errorLog.logValues(uploader.registeredCount, uploader.expectedCount, "Not all upload components initialized");
                }
                uploader.initialized = true;
                uploader.scheduler().checkOnWorkerThread();
                MeasurementStore preparedStore = uploader.store;
                SessionUploader.checkRegistered(preparedStore);
                preparedStore.prepare();
                MeasurementStore store = uploader.store;
                SessionUploader.checkRegistered(store);
                store.checkOnWorkerThread();
                store.checkInitialized();
                if (store.hasDatabase()) {
                    FlagDefinition triggerUriTtl = Flags.triggerUriTtl;
                    // A TTL of 0 turns pruning off. Otherwise rows more than TTL milliseconds away
                    // from now in either direction are deleted: with TTL 1000 and now 5000, rows
                    // stamped 3000 or 7500 go, while 4200 stays.
                    if (((Long) triggerUriTtl.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = store.getDatabase();
                        ((ServiceHost) store.host).clock.getClass();
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(triggerUriTtl.get(null))});
                        if (delete > 0) {
                            store.logger().verboseLog.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored 0 means no timestamp yet, so the current time is written only while the
                // preference still reads 0, and an existing value is kept.
                if (uploader.stateStore.lastTimestamp.get() == 0L) {
                    LongPreference lastTimestamp = uploader.stateStore.lastTimestamp;
                    uploader.clock().getClass();
                    lastTimestamp.set(System.currentTimeMillis());
                }
                // Queue processing starts only after all the components above are in place and the
                // store is prepared.
                uploader.processQueue();
                return;
            }
            case 15: {
                ServiceHost serviceHost = (ServiceHost) this.target;
                ConfigStore configStore = serviceHost.configStore;
                // Registration goes ahead only when the config store reports eligibility of
                // exactly 1: the work then runs on a new thread through a BackgroundTask built
                // with 3 that targets the trigger manager; any other value only logs a warning.
                ServiceHost.checkReady(configStore);
                configStore.checkOnWorkerThread();
                if (configStore.getEligibility() == 1L) {
                    TriggerManager triggerManager = serviceHost.triggerManager;
                    ServiceHost.checkComponent(triggerManager);
                    BackgroundTask backgroundTask = new BackgroundTask(3);
                    backgroundTask.target = triggerManager;
                    new Thread(backgroundTask).start();
                } else {
                    EventLogger eventLogger = serviceHost.logger;
                    ServiceHost.checkLogger(eventLogger);
                    eventLogger.warningLog.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 16: {
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                // Release on timeout, under the wake lock's own lock: if it is still held, it logs
                // and calls releaseAll, and if it is still held after that, refCount is forced to
                // 1 before one more release().
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            case 17: {
                ListenerSlot listenerSlot = (ListenerSlot) this.target;
                // The listener is called while the slot's lock is held, so a change made under the
                // same lock cannot happen during the call; a null listener means there is nothing
                // to notify.
                synchronized (listenerSlot.lock) {
                    CompletionListener listener = (CompletionListener) listenerSlot.listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                return;
            }
            case 18: {
                CircularProgressBar circularProgressBar = (CircularProgressBar) this.target;
                // While indeterminate mode is on, this runner posts itself again every 1500 ms and
                // flips the direction each time: after TO_RIGHT it animates down to 0, otherwise
                // up to the maximum. Once the mode is off, the loop stops at its next tick.
                if (circularProgressBar.getIndeterminateMode()) {
                    circularProgressBar.postDelayed(this, 1500L);
                    boolean toRight = circularProgressBar.getProgressDirection() == CircularProgressBar.ProgressDirection.TO_RIGHT;
                    circularProgressBar.setProgressDirection(toRight ? CircularProgressBar.ProgressDirection.TO_LEFT : CircularProgressBar.ProgressDirection.TO_RIGHT);
                    if (toRight) {
                        circularProgressBar.setProgressWithAnimation(0.0f, 1500L);
                        return;
                    } else {
                        circularProgressBar.setProgressWithAnimation(circularProgressBar.getProgressMax(), 1500L);
                        return;
                    }
                }
                return;
            }
            case 19: {
                UserActivitySync userActivitySync = (UserActivitySync) this.target;
                try {
                    // For each config holder, reads every uuid and last_seen row of the user table
                    // into EndpointPair entries and dispatches them with that holder's current
                    // time and an empty list.
                    Iterator it = userActivitySync.holders.iterator();
                    while (it.hasNext()) {
                        ConfigHolder configHolder = (ConfigHolder) it.next();
                        configHolder.getClass();
                        long now = configHolder.timeSource.now();
                        List emptyList = Collections.emptyList();
                        DatabaseSession database = DatabaseProvider.getInstance().getDatabase();
                        String[] columns = {"uuid", "last_seen"};
                        ArrayList arrayList = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            try {
                                cursor = database.query("user", columns, null, null, null);
                                if (cursor != null && cursor.getCount() > 0) {
                                    int columnIndex = cursor.getColumnIndex("uuid");
                                    int lastSeenIndex = cursor.getColumnIndex("last_seen");
                                    while (cursor.moveToNext()) {
                                        String string = cursor.getString(columnIndex);
                                        long lastSeen = cursor.getLong(lastSeenIndex);
                                        arrayList.add(new EndpointPair(new TaggedHolder("uuid", 7, string), new TaggedHolder("last_seen", 7, Long.valueOf(lastSeen))));
                                    }
                                }
                            } catch (Exception e) {
                                ErrorLogger.error("IBG-Core", "DB query failed: ", e);
                            }
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            database.closeDatabase();
                            throw th;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Empty block: acquires and releases the session's monitor.
                        synchronized (database) {
                        }
                        UserActivitySync.dispatch(arrayList, now, emptyList);
                    }
                    return;
                } catch (Throwable th) {
                    // rethrow passes the throwable on unchanged, checked ones included, without
                    // wrapping it.
                    throw rethrow(th);
                }
            }
            case 20: {
                ReadyGate readyGate = (ReadyGate) this.target;
                // Notifies only when a listener is set and the gate is attached, measured and
                // visible all at once; otherwise this run does nothing.
                if (readyGate.listener != null && readyGate.attached && readyGate.measured && readyGate.visible) {
                    readyGate.notifyReady();
                    return;
                }
                return;
            }
            case 21: {
                BugSettings bugSettings = BugSettings.getInstance();
                // A missing BugSettings instance counts as the success dialog being enabled.
                boolean showThanks = bugSettings != null ? bugSettings.successDialogEnabled : true;
                BugReportFragment bugReportFragment = (BugReportFragment) this.target;
                // With the dialog enabled and no report active, the thanks activity opens for a
                // result with request code 3940 (nothing happens without a host activity); in
                // every other case the report is finished directly.
                if (showThanks && !ReportState.INSTANCE.isActive()) {
                    HostActivity hostActivity = bugReportFragment.getHostActivity();
                    if (hostActivity != null) {
                        hostActivity.startActivityForResult(new Intent(hostActivity, (Class<?>) InstabugThanksActivity.class), 3940);
                        return;
                    }
                    return;
                }
                bugReportFragment.finishReport();
                return;
            }
            case 22: {
                SideSheetState sideSheetState = (SideSheetState) this.target;
                // The posted flag is cleared before deciding whether to continue, so a fresh
                // settle can be posted while this one runs.
                sideSheetState.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sideSheetState.behavior;
                androidx.customview.widget.ViewDragHelper dragHelper = sideSheetState.dragHelper;
                // While the drag helper is still settling, settleTo is called again with the
                // target state; once settling ends, or when there is no helper, a sheet still in
                // STATE_SETTLING (2) is set to targetState.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.setState(sideSheetState.targetState);
                        return;
                    } else {
                        return;
                    }
                }
                sideSheetState.settleTo(sideSheetState.targetState);
                return;
            }
            case 23: {
                IOException iOException = new IOException("TIMEOUT");
                // The request fails with IOException("TIMEOUT"); the warning is logged only when
                // fail returns true, so a request that fail turns down logs nothing.
                if (((PendingRequest) this.target).fail(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            case 24: {
                // Runs each queued action in iteration order; an Exception from one action is
                // logged and the rest still run, but an Error stops the loop. Nothing is removed
                // from the queue here.
                Iterator it = ((ActionQueue) this.target).actions.iterator();
                while (it.hasNext()) {
                    Task task = (Task) it.next();
                    try {
                        task.run();
                    } catch (Exception e) {
                        ErrorLogger.error("IBG-Core", "Error while running action: " + e.getMessage(), e);
                    }
                }
                return;
            }
            case 25: {
                LiveData liveData = (LiveData) this.target;
                androidx.lifecycle.PostedValueDelivery.deliver(liveData);
                return;
            }
            case 26:
                // The survey dismissal is reported before the announcement's activity is finished.
                SurveyCallbacks.notifySurveyDismissedLater();
                ((AnnouncementDelayedShow) this.target).activity.finish();
                return;
            case 27:
                // Worker loop: takes one job at a time while holding the runner's monitor and runs
                // it outside that monitor, returning when awaitJobOrNull yields null. FINE logging
                // is checked once per job, and its start time is reused for the finish or failure
                // line.
                while (true) {
                    Job job;
                    synchronized ((JobRunner) this.target) {
                        job = ((JobRunner) this.target).awaitJobOrNull();
                    }
                    if (job == null) {
                        return;
                    }
                    JobQueue queue = job.queue;
                    boolean loggable = JobRunner.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskLog.log(job, queue, "starting");
                    } else {
                        // -1 means no timing was taken; startNanos is read only when loggable is
                        // true.
                        startNanos = -1L;
                    }
                    try {
                        JobRunner.runJob((JobRunner) this.target, job);
                    } catch (Throwable th) {
                        try {
                            // Hand the loop over to a fresh worker before propagating the failure.
                            ((ThreadPoolExecutor) ((JobRunner) this.target).backend.executor).execute(this);
                            throw th;
                        } finally {
                            if (loggable) {
                                TaskLog.log(job, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        TaskLog.log(job, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 28: {
                // Moves the indicator to the selected item; kind 28 needs a
                // BottomNavigationBubbleAbove target.
                BottomNavigationBubbleAbove bottomNavigationBubbleAbove = (BottomNavigationBubbleAbove) this.target;
                bottomNavigationBubbleAbove.moveIndicator(bottomNavigationBubbleAbove.getSelectedItemId(), false);
                return;
            }
            default: {
                // Every unlisted kind lands here and needs a BottomNavigationViewWithIndicator
                // target.
                BottomNavigationViewWithIndicator bottomNavigationViewWithIndicator = (BottomNavigationViewWithIndicator) this.target;
                bottomNavigationViewWithIndicator.moveIndicator(bottomNavigationViewWithIndicator.getSelectedItemId(), false);
                return;
            }
        }
    }

    /**
     * Because of erasure the cast to T is never checked, so the original throwable, checked or
     * not, propagates unwrapped; the RuntimeException return type only lets callers write throw
     * rethrow(th) and is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The second view becomes the target; run() casts it by kind, so kind must fit the view's real
     * class: 28 for a bubble-above bar, an unlisted value for an indicator bar.
     */
    public TaskRunner(BottomNavigationViewCustom bottomNavigationViewCustom, BottomNavigationViewCustom bottomNavigationViewCustom2, int kind) {
        this(kind);
        this.target = bottomNavigationViewCustom2;
    }

    /**
     * Runs queued tasks one by one on the calling thread until the queue is empty. Only the first
     * pass under the lock checks state: if a drain is already RUNNING it returns at once,
     * otherwise it counts a new run and sets RUNNING. Each pass polls under the lock, and an empty
     * queue sets IDLE inside that same lock before returning.
     */
    public void drainSequentially() {
        // Stays 0 until this call has claimed the queue, then 1 for the rest of the drain.
        int started = 0;
        boolean wasInterrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SequentialExecutor) this.target).queue) {
                    if (started == 0) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                        if (sequentialExecutor.state == QueueState.RUNNING) {
                            return;
                        }
                        // runCount goes up once for each drain that actually starts, not once per
                        // task.
                        sequentialExecutor.runCount += 1L;
                        sequentialExecutor.state = QueueState.RUNNING;
                        started = 1;
                    }
                    runnable = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((SequentialExecutor) this.target).state = QueueState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt status before each task, so an interrupt left by one task
                // does not reach the next; the status is remembered and restored in finally.
                wasInterrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    android.support.v4.media.session.b_2.c("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Restores any interrupt seen during the drain, so the caller's thread still observes
            // it.
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
