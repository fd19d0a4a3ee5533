/*
 * Runs many unrelated deferred jobs through one Runnable. The constructor stores an integer kind
 * and a target object, and run() switches on the kind, casts the target to the type that branch
 * expects, and does that job. The jobs include saving a string queue to preferences, recording
 * which invoker triggered the SDK, uploading cached bugs, polling for ANRs, showing the
 * feature-request toast and setting the welcome-message state. A kind paired with a target of
 * another type makes the cast in its branch throw ClassCastException. A static ScreenQueue is
 * shared by all callers: runPending posts a kind-26 runner to the main looper, which pops at most
 * one queued screen per run.
 */
package app.runner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anr.AnrServiceLocator;
import anrdata.Anr;
import anrmodel.AnrFactory;
import attachments.AttachmentsHandler;
import attributes.AttributeMapper;
import attrs.AttributeStore;
import app.bugs.BugFilter;
import bugs.BugsService;
import bugsettings.BugSettings;
import bus.CoreEventBus;
import callbacks.CallbackTask;
import capture.CaptureSession;
import kotlin.jvm.internal.Intrinsics;
import collections.MapUtils;
import common.Guards;
import core.LazyValue;
import common.ThreadSnapshot;
import config.ConfigApplier;
import app.wrapper.FeatureState;
import core.JobExecutor;
import core.PlaceholderKey;
import core.ScreenQueue;
import app.components.SdkCore;
import core.SessionInfo;
import core.SettingsRefresher;
import coreevents.SdkStateEvent;
import crashconfig.CrashConfig;
import crashcore.CrashServiceLocator;
import crashes.AnrDetectorThread;
import com.instabug.crash.CrashPlugin;
import crashstore.CrashStore;
import crashsync.CrashUploader;
import diagevents.DiagnosticEvent;
import diagnostics.Diagnostics;
import errors.ErrorLog;
import events.InvocationEvent;
import eventtypes.EventType;
import failures.SkippedJobException;
import features.FeatureRequestsFragment;
import files.FileUtils;
import futures.ResultCompleter;
import gestures.TwoFingerGestureDetector;
import invocation.ButtonInvoker;
import app.clicks.ShakeInvoker;
import invocation.SwipeDetectorHost;
import invocation.SwipeGestureListener;
import invocation.SwipeInvoker;
import lifecycle.ContextProvider;
import lifecycle.ScreenOffListener;
import lifecycle.ScreenOffMonitor;
import lifecycle.ScreenOffReceiver;
import metadata.MetadataStore;
import model.Bug;
import model.BugStatus;
import modes.WelcomeMessageMode;
import monitoring.ScreenOffMonitorStarter;
import network.Request;
import network.RequestBuilder;
import network.RequestParam;
import pipeline.ClientHolder;
import pipeline.DeferredTask;
import pipeline.PendingRequest;
import pipeline.RequestProcessor;
import pluginconfig.PluginServiceLocator;
import plugins.SessionPlugin;
import prefs.BugReportingPrefs;
import provider.AttributeProviders;
import queue.PersistedQueue;
import report.ErrorReporter;
import sdk.AppHolder;
import sdk.SessionSettings;
import sdk.SharedComponent;
import sessions.SessionEvent;
import sessions.SessionEventBus;
import settings.InvocationSettings;
import state.ReportState;
import storage.DirectoryCleaner;
import tasks.BundledCallback;
import telemetry.TelemetryRecorder;
import threading.UiThread;
import tracking.ReportTracker;
import updates.PendingUpdate;
import userprefs.UserPrefs;
import util.CoreFacade;
import util.LocaleUtils;
import app.util.ErrorLogger;
import util.PlaceholderResolver;
import util.RateLimitHandler;
import util.RequestParams;
import util.ThreadDumps;
import welcome.WelcomeMessageView;

import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.R_2;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.featuresrequest.ui.custom.SnackbarTouchListener;
import com.instabug.featuresrequest.ui.custom.SnackbarCallback;
import com.instabug.featuresrequest.ui.custom.Snackbar;
import com.instabug.featuresrequest.ui.custom.SnackbarRecord;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.networkv2.NetworkManager;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Both fields are final, so an instance can be posted more than once and each run repeats the same
 * job on the same target. Kinds 0 to 28 have their own branches, and any other value reaches the
 * default branch.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(). The two-argument constructor accepts any int, and the kind-25
     * constructor fixes it at 25.
     */
    public final int taskId;
    /**
     * The object the selected branch acts on. Its runtime type has to match the cast in that
     * branch; kind 25 expects another TaskRunner here.
     */
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Called for kind 8. Inside the processor's lock it clears flushTask and, if a request is
     * waiting, detaches it before submitting it, so a later flush finds nothing left to resubmit.
     */
    private final void flushPendingRequest() {
        RequestProcessor processor = (RequestProcessor) this.target;
        // Holding processor.lock makes the read-and-clear of pendingRequest atomic with respect to
        // any other code that synchronizes on the same object.
        synchronized (processor.lock) {
            processor.flushTask = null;
            PendingRequest pendingRequest = processor.pendingRequest;
            if (pendingRequest != null) {
                processor.pendingRequest = null;
                processor.submit(pendingRequest);
            }
        }
    }

    /**
     * Called for kind 17, and does nothing when the fragment has no activity. Otherwise it builds
     * a snackbar on the fragment's root layout with the resolved message, white text, a close icon
     * sized from the screen density, and the toast background colour. It then hands the snackbar's
     * callback to the manager returned by n_2.e() and attaches a touch listener.
     */
    private final void showFeatureRequestToast() {
        FeatureRequestsFragment fragment = (FeatureRequestsFragment) this.target;
        if (fragment.findActivity() != null) {
            PlaceholderKey placeholderKey = PlaceholderKey.FEATURES_REQUEST_ADD_FEATURE_TOAST;
            int toastMessageRes = R_2.string.feature_requests_new_toast_message;
            // A placeholder override for the add-feature toast takes precedence; when the resolver
            // returns null, the plain resource string is used instead.
            String toastMessage = PlaceholderResolver.resolve(placeholderKey, fragment.resolveString(toastMessageRes));
            RelativeLayout relativeLayout = fragment.rootLayout;
            if (toastMessage == null) {
                toastMessage = fragment.resolveString(toastMessageRes);
            }
            Snackbar snackbarHelper = new Snackbar(relativeLayout);
            TextView messageView = snackbarHelper.c.getMessageView();
            if (messageView != null) {
                messageView.setText(toastMessage);
            }
            TextView actionView = snackbarHelper.c.getActionView();
            if (actionView != null) {
                // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
                actionView.setTextColor(-1);
            }
            // The close icon goes on the leading side of the message
            if (LocaleUtils.isRtl(fragment.findActivity())) {
                int closeIconRes = R_2.drawable.ibg_core_ic_close;
                TextView iconMessageView = snackbarHelper.c.getMessageView();
                Context context = snackbarHelper.b;
                Drawable drawable = context.getDrawable(closeIconRes);
                if (drawable != null) {
                    // Converts 24 dp to pixels as densityDpi / 160 × 24, and the int cast
                    // truncates the result. For example, 480 dpi gives 480 / 160 = 3 and 3 × 24 =
                    // 72 px, while 420 dpi gives 2.625 × 24 = 63 px.
                    int iconSize = (int) ((((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * 24.0f);
                    Drawable scaledIcon = snackbarHelper.a(iconSize, drawable);
                    if (iconMessageView != null) {
                        Drawable[] compoundDrawables = iconMessageView.getCompoundDrawables();
                        // Compound drawable slot 0 is the left-hand drawable, so in right-to-left
                        // layouts the icon is placed left of the text. The top, right and bottom
                        // drawables are kept.
                        iconMessageView.setCompoundDrawables(scaledIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                    }
                } else {
                    // A missing drawable ends the toast with this exception before the snackbar is
                    // configured or shown.
                    throw new IllegalArgumentException("resource_id is not a valid drawable!");
                }
            } else {
                int closeIconRes = R_2.drawable.ibg_core_ic_close;
                TextView iconMessageView = snackbarHelper.c.getMessageView();
                Context context = snackbarHelper.b;
                Drawable drawable = context.getDrawable(closeIconRes);
                if (drawable != null) {
                    int iconSize = (int) ((((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * 24.0f);
                    Drawable scaledIcon = snackbarHelper.a(iconSize, drawable);
                    if (iconMessageView != null) {
                        Drawable[] compoundDrawables = iconMessageView.getCompoundDrawables();
                        // Slot 2 is the right-hand drawable, which places the icon right of the
                        // text in left-to-right layouts. The other three slots are kept.
                        iconMessageView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], scaledIcon, compoundDrawables[3]);
                    }
                } else {
                    throw new IllegalArgumentException("resource_id is not a valid drawable!");
                }
            }
            SnackbarLayout snackbarLayout = snackbarHelper.c;
            snackbarLayout.c = 3000;
            // The background colour comes from the fragment's resources, not from the snackbar's
            // context.
            snackbarLayout.setBackgroundColor(fragment.obtainResources().getColor(R_2.color.ib_fr_new_feature_toast_bg));
            TextView textView = (TextView) snackbarLayout.findViewById(R_2.id_2.snackbar_text);
            // Text colour, queueing and the touch listener are all applied only when the layout
            // contains the snackbar_text view; without it the toast is configured but not handed
            // to the manager.
            if (textView != null) {
                textView.setTextColor(-1);
                n_2 snackbarManager = n_2.e();
                SnackbarCallback snackbarCallback = snackbarHelper.d;
                synchronized (snackbarManager.b) {
                    SnackbarRecord currentRecord = (SnackbarRecord) snackbarManager.d;
                    SnackbarRecord nextRecord = (SnackbarRecord) snackbarManager.e;
                    {
                        // When x accepts the callback, any messages the manager's handler holds
                        // for the current record are removed before u is called with that record.
                        // Otherwise the callback is queued as the next record.
                        if (snackbarManager.x(snackbarCallback)) {
                            Handler handler = (Handler) snackbarManager.c;
                            handler.removeCallbacksAndMessages(currentRecord);
                            snackbarManager.u(currentRecord);
                        } else {
                            SnackbarRecord queuedRecord = (SnackbarRecord) snackbarManager.e;
                            // A next record that already wraps this same callback is reused, so
                            // requesting the same toast again does not create a second record.
                            boolean alreadyQueued = queuedRecord != null && queuedRecord.a.get() == snackbarCallback;
                            if (!alreadyQueued) {
                                nextRecord = new SnackbarRecord(snackbarCallback);
                            }
                            snackbarManager.d = currentRecord;
                            snackbarManager.e = nextRecord;
                            // With no current record, or when r(currentRecord, 4) is false, the
                            // current slot is cleared and s() is called. Otherwise the current
                            // record stays and the new one waits in the next slot.
                            if (currentRecord == null || !n_2.r(currentRecord, 4)) {
                                snackbarManager.d = null;
                                snackbarManager.s();
                            }
                        }
                    }
                }
                snackbarHelper.c.setOnTouchListener(new SnackbarTouchListener(0, snackbarHelper));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Kind 0 saves the whole deque as one preference string, with every item followed
                // by the separator, including the last one. For example, items "a" and "b" with
                // separator ";" are stored as "a;b;", and an empty deque stores "".
                PersistedQueue persistedQueue = (PersistedQueue) this.target;
                // Locking the deque keeps other code that synchronizes on it from changing the
                // items while they are joined.
                synchronized (((ArrayDeque) persistedQueue.items)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) persistedQueue.preferences).edit();
                    String queueKey = (String) persistedQueue.queueKey;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) persistedQueue.items) {
                        builder.append(item);
                        builder.append((String) persistedQueue.itemSeparator);
                    }
                    // commit() writes synchronously on whichever thread runs this task, and its
                    // boolean result is ignored.
                    editor.putString(queueKey, builder.toString()).commit();
                }
                return;
            case 1:
                // Kind 1 handles a service intent that ran too long: it logs the intent's action
                // and finishes the completion with null, releasing whatever waits on it.
                ServiceIntentRequest request = (ServiceIntentRequest) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.finish((Object) null);
                return;
            case 2:
                // The floating button's click (app.clicks.FloatingButtonController.onClick).
                app.clicks.FloatingButtonController buttonInvoker = (app.clicks.FloatingButtonController) this.target;
                // The listener runs first, and only then is this invoker stored as the last
                // invoker; this is the reverse of the order used for shake and swipe.
                buttonInvoker.bugReporter.onInvoke((Object) null);
                // The holder may be null, and in that case the invocation still happens but is not
                // recorded.
                AtomicReference atomicReference = (AtomicReference) InvocationSettings.getInstance().lastInvoker;
                if (atomicReference != null) {
                    atomicReference.set(buttonInvoker);
                    return;
                }
                return;
            case 3:
                // Kind 3 handles a detected shake. The shake invoker is recorded as the last
                // invoker before its listener is notified.
                ShakeInvoker shakeInvoker = (ShakeInvoker) this.target;
                shakeInvoker.getClass();
                ErrorLogger.debug("IBG-Core", "Shake detected, invoking SDK");
                AtomicReference atomicReference2 = (AtomicReference) InvocationSettings.getInstance().lastInvoker;
                if (atomicReference2 != null) {
                    atomicReference2.set(shakeInvoker);
                }
                shakeInvoker.invocationListener.onInvoke((Object) null);
                return;
            case 4:
                // Kind 4 builds the two-finger gesture detector for the swipe host and marks the
                // host active.
                SwipeDetectorHost swipeDetectorHost = (SwipeDetectorHost) this.target;
                Intrinsics.checkNotNullParameter(swipeDetectorHost, "this$0");
                // On API level 29 and below the host's own context is used, and on newer levels
                // the shared provider's context is used. A null context returns without creating a
                // detector and leaves active unchanged.
                Context context = Build.VERSION.SDK_INT <= 29 ? swipeDetectorHost.context : ContextProvider.shared.getContext();
                if (context != null) {
                    try {
                        SwipeGestureListener gestureListener = new SwipeGestureListener(0, swipeDetectorHost);
                        swipeDetectorHost.gestureDetector = new TwoFingerGestureDetector(context, gestureListener);
                        // active becomes true only after the detector has been constructed. If
                        // construction throws, the flag keeps its previous value and the error is
                        // logged, using a fallback message when the exception has none.
                        swipeDetectorHost.active = true;
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Couldn't initialize GestureDetector";
                        }
                        Intrinsics.checkNotNull(message);
                        ErrorLogger.error("IBG-Core", message, e);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                if (this.target instanceof app.clicks.AppGestureListener) {
                    // AppGestureListener kind 1 posts itself: the fling of the invocation registry's
                    // TwoFingerSwipeDetector (its target) invokes the SDK through its listener.
                    app.clicks.TwoFingerSwipeDetector detector = (app.clicks.TwoFingerSwipeDetector) ((app.clicks.AppGestureListener) this.target).target;
                    ((AtomicReference) InvocationSettings.getInstance().lastInvoker).set(detector);
                    detector.invocationListener.onInvoke((Object) null);
                    return;
                }
                // The listener's owner is the SwipeInvoker. It is recorded as the last invoker,
                // when the holder exists, before its listener is notified.
                SwipeGestureListener swipeListener = (SwipeGestureListener) this.target;
                swipeListener.getClass();
                ErrorLogger.debug("IBG-Core", "Two fingers swiped left, invoking SDK");
                AtomicReference atomicReference3 = (AtomicReference) InvocationSettings.getInstance().lastInvoker;
                SwipeInvoker swipeInvoker = (SwipeInvoker) swipeListener.owner;
                if (atomicReference3 != null) {
                    atomicReference3.set(swipeInvoker);
                }
                swipeInvoker.invocationListener.onInvoke((Object) null);
                return;
            case 6:
                // Kind 6 completes the capture session's pending completer with null and then
                // clears it, so running the same task again does nothing.
                CaptureSession captureSession = (CaptureSession) this.target;
                ResultCompleter completer = (ResultCompleter) captureSession.completer;
                if (completer != null) {
                    completer.complete((Object) null);
                    captureSession.completer = null;
                    return;
                }
                return;
            case 7:
                // Kind 7 deletes the cleaner's directory recursively, and only when it exists. A
                // null directory or a missing path does nothing.
                DirectoryCleaner directoryCleaner = (DirectoryCleaner) this.target;
                Intrinsics.checkNotNullParameter(directoryCleaner, "this$0");
                Guards.verify(directoryCleaner);
                File directory = directoryCleaner.getDirectory();
                if (directory != null) {
                    if (!directory.exists()) {
                        directory = null;
                    }
                    if (directory != null) {
                        FileUtils.deleteRecursively(directory);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                flushPendingRequest();
                return;
            case 9:
                ((DeferredTask) this.target).execute();
                return;
            case 10:
                // Kind 10 attaches the screen-off listener, and only while the SCREEN_OFF_MONITOR
                // feature is ENABLED. The monitor is treated as a ScreenOffReceiver.
                ScreenOffMonitorStarter monitorStarter = (ScreenOffMonitorStarter) this.target;
                Intrinsics.checkNotNullParameter(monitorStarter, "this$0");
                if (CoreFacade.getFeatureState("SCREEN_OFF_MONITOR") == FeatureState.ENABLED) {
                    ScreenOffMonitor monitor = (ScreenOffMonitor) ((LazyValue) monitorStarter.monitorLazy).getValue();
                    if (monitor != null) {
                        ScreenOffListener listener = (ScreenOffListener) ((LazyValue) monitorStarter.listenerLazy).getValue();
                        ScreenOffReceiver receiver = (ScreenOffReceiver) monitor;
                        // The receiver is registered for SCREEN_OFF only while it has no listener,
                        // so a repeated run replaces the listener without registering the same
                        // receiver again.
                        if (receiver.listener == null) {
                            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                            receiver.context.registerReceiver(receiver, intentFilter);
                        }
                        receiver.listener = listener;
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Kind 11 refreshes settings, emits an SdkStateEvent carrying false, and then
                // posts the session event. Subscribers of the session event therefore run after
                // the refresh and the state event.
                SessionEvent sessionEvent = (SessionEvent) this.target;
                SettingsRefresher.getInstance().refresh();
                CoreEventBus coreEventBus = CoreEventBus.instance;
                CoreEventBus.emit(new SdkStateEvent(false), false);
                SessionEventBus sessionEventBus = SessionEventBus.instance;
                sessionEventBus.getClass();
                sessionEventBus.post(sessionEvent);
                return;
            case 12:
                ((T1_2) ((ClientHolder) this.target).client).getClass();
                return;
            case 13:
                ((CallbackTask) this.target).dispatch();
                return;
            case 14:
                // Kind 14 walks the cached bugs and uploads whatever part of each bug is still
                // pending. Without an application context it only logs and returns.
                BugFilter bugFilter = (BugFilter) this.target;
                bugFilter.getClass();
                if (SdkCore.getApplicationContext() != null) {
                    Context appContext = SdkCore.getApplicationContext();
                    // syncing is a static flag. The loop checks it before each bug, so clearing it
                    // elsewhere stops the walk at the next bug and leaves the rest for a later
                    // run.
                    BugFilter.syncing = true;
                    List cachedBugs = bugFilter.getCachedBugs(appContext);
                    ErrorLogger.debug("IBG-BR", "Found " + cachedBugs.size() + " bugs in cache");
                    Iterator it = cachedBugs.iterator();
                    while (it.hasNext()) {
                        Bug bug = (Bug) it.next();
                        if (BugFilter.syncing) {
                            // READY_TO_BE_SENT bugs get a full POST; bugs with only logs or
                            // attachments left take the branches below, and any other status is
                            // skipped.
                            if (bug.status.equals(BugStatus.READY_TO_BE_SENT)) {
                                ErrorLogger.debug("IBG-BR", "Uploading bug: " + bug);
                                BugFilter.limits.getClass();
                                SharedPreferences startedPreferences = BugReportingPrefs.getPreferences();
                                long lastRequestStartedAt = startedPreferences != null
                                        ? startedPreferences.getLong("last_bug_reporting_request_started_at", 0L)
                                        : 0L;
                                SharedPreferences limitPreferences = BugReportingPrefs.getPreferences();
                                long rateLimitedUntil = limitPreferences != null
                                        ? limitPreferences.getLong("bug_reporting_rate_limited_until", 0L)
                                        : 0L;
                                // Upload is skipped only when both stored times are non-zero and
                                // now lies strictly between them. For example, started at 1000 and
                                // limited until 5000 skips at now = 3000 but uploads at now =
                                // 5000. A value of 0, as when nothing is stored, lets the upload
                                // go ahead.
                                long now = System.currentTimeMillis();
                                // Skip the upload while the server's rate limit window is still open
                                if (lastRequestStartedAt != 0L && rateLimitedUntil != 0L && now > lastRequestStartedAt && now < rateLimitedUntil) {
                                    // A rate-limited bug is handed to RateLimitHandler, and the
                                    // loop moves on to the next bug without touching the stored
                                    // times.
                                    RateLimitHandler.onRateLimited(bug, appContext);
                                    ErrorLogger.debug("IBG-BR", "You've reached the maximum number of requests in Bug Reporting. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
                                    continue;
                                }
                                // The start time is stored before the request is built. Because
                                // apply() updates the in-memory preferences, the next bug in the
                                // same loop is checked against this new start time.
                                long requestStartedAt = System.currentTimeMillis();
                                SharedPreferences editPreferences = BugReportingPrefs.getPreferences();
                                SharedPreferences.Editor startedEditor = editPreferences != null ? editPreferences.edit() : null;
                                if (startedEditor != null) {
                                    SharedPreferences.Editor updatedEditor = startedEditor.putLong("last_bug_reporting_request_started_at", requestStartedAt);
                                    if (updatedEditor != null) {
                                        updatedEditor.apply();
                                    }
                                }
                                BugsService bugsService = BugsService.getInstance();
                                BundledCallback bundledCallback = new BundledCallback((Object) bugFilter, (Object) bug, (Object) appContext, 3);
                                bugsService.getClass();
                                ErrorLogger.debug("IBG-BR", "Reporting bug request started");
                                // Builds POST /bugs with the report state, title, attachment count
                                // and categories, followed by the optional fields below.
                                RequestBuilder requestBuilder = new RequestBuilder();
                                requestBuilder.endpoint = "/bugs";
                                requestBuilder.method = "POST";
                                RequestParams.addState(requestBuilder, bug.state);
                                requestBuilder.addParameter(new RequestParam(bug.title, "title"));
                                requestBuilder.addParameter(new RequestParam(Integer.valueOf(((CopyOnWriteArrayList) bug.getAttachments()).size()), "attachments_count"));
                                ArrayList categories = bug.categories;
                                StringBuilder categoryBuilder = new StringBuilder();
                                // For a null or empty list the "categories" parameter is still
                                // sent, as an empty string. For three categories, the loop appends
                                // the first two each followed by a comma, and N2_2.v(1,
                                // categories) supplies the final piece.
                                if (!(categories == null || categories.size() == 0)) {
                                    for (int i = 0; i < categories.size() - 1; i++) {
                                        categoryBuilder.append((String) categories.get(i)).append(",");
                                    }
                                    categoryBuilder.append((String) N2_2.v(1, categories));
                                }
                                requestBuilder.addParameter(new RequestParam(categoryBuilder.toString(), "categories"));
                                // The connection-delay parameter carries the current time, not the
                                // stored delay, and is sent only when connectionDelay is set.
                                if (bug.connectionDelay != null) {
                                    requestBuilder.addParameter(new RequestParam(Long.valueOf(System.currentTimeMillis()), "connection_delay_reported_at"));
                                }
                                if (bug.getActionableConsents().length() > 0) {
                                    requestBuilder.addParameter(new RequestParam(bug.getActionableConsents(), "actionable_consents"));
                                }
                                RequestParam forceRestartParameter = null;
                                // The force-restart token is sent only when a token exists and the
                                // bug's categories include "Force restarts".
                                if (bug.forceRestartToken != null && bug.categories != null && bug.categories.contains("Force restarts")) {
                                    forceRestartParameter = new RequestParam(bug.forceRestartToken, "force_restart_token");
                                }
                                if (forceRestartParameter != null) {
                                    requestBuilder.addParameter(forceRestartParameter);
                                }
                                ReportState reportState = bug.state;
                                if (reportState != null) {
                                    // The stored attributes are merged with the state's user
                                    // attributes, and each resulting entry becomes a parameter
                                    // named by its key.
                                    ArrayList userAttributes = reportState.getUserAttributes(true);
                                    for (Map.Entry entry : (Set<Map.Entry>) AttributeMapper.merge(((AttributeStore) AttributeProviders.get()).getAll(), userAttributes).entrySet()) {
                                        requestBuilder.addParameter(new RequestParam(entry.getValue(), (String) entry.getKey()));
                                    }
                                }
                                ReportState currentState = bug.state;
                                // reported_at is added only when the state is missing, minimal, or
                                // has a reportTime of 0. The stored text is parsed as a long, and
                                // a parsed value of 0 is left out.
                                if (currentState == null || currentState.minimal || currentState.reportTime == 0) {
                                    try {
                                        long reportedAt = 0;
                                        String reportedAtText = bug.reportedAt;
                                        if (reportedAtText != null) {
                                            reportedAt = Long.parseLong(reportedAtText);
                                        }
                                        if (reportedAt != 0) {
                                            requestBuilder.addParameter(new RequestParam(Long.valueOf(reportedAt), "reported_at"));
                                        }
                                    } catch (Exception e) {
                                        // A non-numeric reportedAt makes parseLong throw. The
                                        // error is reported, and the request still goes out
                                        // without reported_at.
                                        ErrorReporter.report(0, "Failed to update reported_at in bug reporting request.", e);
                                    }
                                }
                                Request bugRequest = requestBuilder.build();
                                SharedComponent requestCallback = new SharedComponent(bundledCallback, 2, appContext);
                                ((NetworkManager) bugsService.networkManager).doRequestOnSameThread(1, bugRequest, requestCallback);
                            } else if (bug.status.equals(BugStatus.LOGS_READY_TO_BE_UPLOADED)) {
                                ErrorLogger.verbose("IBG-BR", "Bug: " + bug + " already uploaded but has unsent logs, uploading now");
                                // Bugs whose report is already on the server with logs still
                                // pending get only their logs uploaded.
                                bugFilter.uploadLogs(bug, appContext);
                            } else if (bug.status.equals(BugStatus.ATTACHMENTS_READY_TO_BE_UPLOADED)) {
                                ErrorLogger.verbose("IBG-BR", "Bug: " + bug + " already uploaded but has unsent attachments, uploading now");
                                BugFilter.uploadAttachments(bug, appContext);
                            }
                        } else {
                            // Reached when syncing was cleared during the walk; the remaining bugs
                            // are left for a later run.
                            return;
                        }
                    }
                    return;
                }
                ErrorLogger.debug("IBG-BR", "Context was null during Bugs syncing");
                return;
            case 15:
                // Kind 15 refreshes the crash plugin's metadata and configuration from the current
                // session, when both the application and session info exist.
                CrashPlugin crashPlugin = (CrashPlugin) this.target;
                Intrinsics.checkNotNullParameter(crashPlugin, "this$0");
                if (AppHolder.getApplication() != null) {
                    SessionInfo sessionInfo = SessionSettings.getInstance().sessionInfo;
                    if (sessionInfo != null) {
                        ((MetadataStore) crashPlugin.metadataStoreLazy.getValue()).update(MapUtils.toMap(sessionInfo.entries));
                        ((ConfigApplier) crashPlugin.configApplierLazy.getValue()).apply(crashPlugin.getConfig());
                    }
                }
                // This check runs even when the refresh above was skipped. The uploader starts
                // only when crash reporting is enabled and at least one crash is stored.
                if (((CrashConfig) crashPlugin.getConfig()).isEnabled() && CrashStore.count() > 0) {
                    CrashUploader.getInstance().start();
                    return;
                }
                return;
            case 16:
                // Kind 16 is a blocking poll loop that occupies the running thread until the SDK
                // is disabled, the detector thread is interrupted, or stopped is set.
                AnrDetectorThread anrDetector = (AnrDetectorThread) this.target;
                anrDetector.getClass();
                // Polls this process's error state every 500 ms while the SDK stays enabled
                while (SdkCore.isEnabled() && !anrDetector.isInterrupted() && !anrDetector.stopped) {
                    // While a debugger is attached or awaited, no error state is read and nothing
                    // is reported, but the 500 ms sleep still happens.
                    if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                        anrDetector.dependencies.getClass();
                        Context errorContext = SdkCore.getApplicationContext();
                        ActivityManager.ProcessErrorStateInfo processErrorStateInfo = null;
                        if (errorContext != null) {
                            // Only the entry whose pid equals this process's pid is kept; if
                            // several match, the last one wins. Exceptions while iterating are
                            // ignored, leaving whatever was found so far.
                            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = ((ActivityManager) errorContext.getSystemService("activity")).getProcessesInErrorState();
                            if (processesInErrorState != null) {
                                try {
                                    Iterator<ActivityManager.ProcessErrorStateInfo> iterator = processesInErrorState.iterator();
                                    while (iterator.hasNext()) {
                                        ActivityManager.ProcessErrorStateInfo info = iterator.next();
                                        if (info.pid == android.os.Process.myPid()) {
                                            processErrorStateInfo = info;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        boolean anrReported = anrDetector.anrReported;
                        // An ANR is reported once: this needs no earlier report, a callback, and
                        // this process's entry with condition 2, which is
                        // ProcessErrorStateInfo.NOT_RESPONDING. An entry with any other condition
                        // does nothing.
                        if (!anrReported && anrDetector.callback != null) {
                            if (processErrorStateInfo != null && processErrorStateInfo.condition == 2) {
                                try {
                                    TelemetryRecorder recorder = Diagnostics.getRecorder();
                                    EventType eventType = new EventType(17);
                                    DiagnosticEvent event = new DiagnosticEvent(eventType, "captured", "sdk");
                                    recorder.getClass();
                                    TelemetryRecorder.record(event);
                                    LazyValue anrDependencies = AnrServiceLocator.dependencies;
                                    CrashServiceLocator crashServiceLocator = CrashServiceLocator.instance;
                                    ((ReportTracker) CrashServiceLocator.reportTracker.getValue()).track("Anr");
                                    AnrFactory anrFactory = anrDetector.anrFactory;
                                    String shortMsg = processErrorStateInfo.shortMsg;
                                    String longMsg = processErrorStateInfo.longMsg;
                                    // Long messages of 200 characters or more are cut to their
                                    // first 199 characters, so 250 characters become 199 and a
                                    // 199-character message is kept whole. A null message becomes
                                    // "".
                                    String trimmedLongMsg = longMsg != null ? longMsg.length() >= 200 ? processErrorStateInfo.longMsg.substring(0, 199) : processErrorStateInfo.longMsg : "";
                                    ThreadSnapshot threadSnapshot = ThreadDumps.snapshot();
                                    anrFactory.getClass();
                                    // The ANR is prepared for attachments, given state 1 and
                                    // stored before the uploader starts. A null result skips all
                                    // three steps.
                                    Anr anr = AnrFactory.create(shortMsg, trimmedLongMsg, threadSnapshot);
                                    if (anr != null) {
                                        CrashServiceLocator.getAttachmentsHandler().getClass();
                                        AttachmentsHandler.prepare(anr);
                                        anr.state = 1;
                                        CrashStore.insert(anr);
                                        CrashUploader.getInstance().start();
                                    }
                                } catch (JSONException e2) {
                                    ErrorLogger.error("IBG-CR", "Couldn't create a new ANR object due to a JSON exception", e2);
                                } catch (IOException e3) {
                                    ErrorLogger.error("IBG-CR", "Couldn't create a new ANR object due to an IO exception", e3);
                                }
                                // The flag is set even when building the ANR failed with a JSON or
                                // IO exception, so the same hang is not retried until recovery
                                // clears it.
                                anrDetector.anrReported = true;
                            }
                        } else if (processErrorStateInfo == null) {
                            if (anrReported) {
                                LazyValue anrDependencies = AnrServiceLocator.dependencies;
                                CrashServiceLocator crashServiceLocator = CrashServiceLocator.instance;
                                ((ReportTracker) CrashServiceLocator.reportTracker.getValue()).track("Anr Recovery");
                            }
                            anrDetector.anrReported = false;
                        }
                    }
                    try {
                        // An interrupt during the sleep is swallowed here, and the loop condition
                        // is then checked again.
                        Thread.sleep(500);
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 17:
                showFeatureRequestToast();
                return;
            case 18:
                // Kind 18 loads the saved user details for the new-feature screen. The entered
                // email is stored in draftTitle and also passed on.
                feature.request.NewFeaturePresenter presenter = (feature.request.NewFeaturePresenter) this.target;
                presenter.getClass();
                String email = presenter.draftTitle = UserPrefs.getEnteredEmail();
                String enteredName = "";
                // The entered name is read from preferences only when N2_2.r() is non-null and the
                // preferences exist; otherwise it stays "".
                if (N2_2.r() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) SharedComponent.getInstance().preferences;
                    if (sharedPreferences != null) {
                        enteredName = sharedPreferences.getString("entered_name", enteredName);
                    }
                }
                // The preferences reads happen on the thread running this task, and the values are
                // handed to the presenter through a kind-29 DispatchTask posted to the UI thread.
                UiThread.post(new DispatchTask(presenter, email, enteredName, 29));
                return;
            case 19:
                // Kind 19 shows the welcome message unless its state is 2, which is the value kind
                // 24 sends for DISABLED. It also requires at least one invocation event other than
                // a lone NONE.
                WelcomeMessageView welcomeView = (WelcomeMessageView) this.target;
                InvocationEvent[] invocationEvents = InvocationSettings.getInstance().getInvocationEvents();
                BugSettings.getInstance().getClass();
                if (!(BugSettings.getWelcomeMessageState() == 2 || invocationEvents == null || invocationEvents.length == 0)) {
                    InvocationEvent[] currentEvents = InvocationSettings.getInstance().getInvocationEvents();
                    // Invocation events are read a second time. A null array, or a single NONE
                    // event, means the SDK has no way to be invoked, so nothing is shown.
                    if (!(currentEvents == null || (currentEvents.length == 1 && currentEvents[0] == InvocationEvent.NONE))) {
                        BugSettings.getInstance().getClass();
                        ErrorLogger.verbose("IBG-BR", "get welcome message " + BugSettings.getWelcomeMessageState());
                        BugSettings.getInstance().getClass();
                        welcomeView.show(BugSettings.getWelcomeMessageState());
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 21:
                ((ResultCompleter) this.target).complete((Object) null);
                return;
            case 22:
                ((PendingUpdate) this.target).apply();
                return;
            case 23:
                ((PendingUpdate) this.target).apply();
                return;
            case 24:
                WelcomeMessageMode welcomeMessageMode = (WelcomeMessageMode) this.target;
                try {
                    int welcomeState = 2;
                    // The mode maps to the integer state: BETA is 1, DISABLED is 2, and any other
                    // mode is 0. A null mode makes the switch throw, and that exception is caught
                    // and logged below.
                    switch (welcomeMessageMode) {
                        case BETA:
                            welcomeState = 1;
                            break;
                        case DISABLED:
                            break;
                        default:
                            welcomeState = 0;
                            break;
                    }
                    // The setter is not public, so it is called by reflection
                    Method declaredMethod = BugReporting.class.getDeclaredMethod("setWelcomeMessageState", new Class[]{Integer.TYPE});
                    declaredMethod.setAccessible(true);
                    Class cls = BugReporting.class;
                    Integer valueOf = Integer.valueOf(welcomeState);
                    // The target method is static, so the Class object passed as the receiver is
                    // ignored by invoke.
                    declaredMethod.invoke(cls, new Object[]{valueOf});
                    declaredMethod.setAccessible(false);
                    return;
                } catch (Exception e4) {
                    // Any reflection failure, such as a missing method or a thrown setter, is
                    // logged and the welcome state stays unchanged.
                    ErrorLog.append(e4, new StringBuilder("something went wrong while calling by reflection class not found "), "IBG-Core");
                    return;
                }
            case 25:
                // Kind 25 runs the wrapped TaskRunner as the named bugs-uploader job. A
                // SkippedJobException is dropped silently, while any other exception is logged.
                TaskRunner uploadTask = (TaskRunner) this.target;
                try {
                    JobExecutor.execute(uploadTask, "InstabugBugsUploaderJob");
                    return;
                } catch (Exception e5) {
                    if (!(e5 instanceof SkippedJobException)) {
                        ErrorLogger.error("IBG-BR", "Error occurred while uploading bugs", e5);
                        return;
                    }
                    return;
                }
            case 26:
                // Kind 26 shows the next queued screen, and only when the list is non-empty, the
                // foreground is not busy and the SDK is enabled.
                ScreenQueue screenQueue = (ScreenQueue) this.target;
                screenQueue.getClass();
                boolean foregroundNotBusy = CoreFacade.foregroundNotBusy();
                ArrayList screens = (ArrayList) screenQueue.screens;
                ErrorLogger.verbose("IBG-Core", "screensList.size(): " + screens.size());
                ErrorLogger.verbose("IBG-Core", "InstabugCore.foregroundNotBusy(): " + foregroundNotBusy);
                if (!screens.isEmpty() && foregroundNotBusy && SdkCore.isEnabled()) {
                    // The screen's class name is recorded as current before the screen is removed
                    // and posted to the UI thread. Only one screen is shown per run, so runPending
                    // must run again for the next one.
                    screenQueue.currentScreen = ((Runnable) screens.get(0)).getClass().getName();
                    UiThread.post((Runnable) screens.remove(0));
                    return;
                }
                return;
            case 27:
                ((SettingsRefresher) this.target).refresh();
                return;
            case 28:
                // Kind 28 works like kind 15 but uses the plugin service locator's metadata store
                // and config, and it never starts an upload.
                SessionPlugin sessionPlugin = (SessionPlugin) this.target;
                Intrinsics.checkNotNullParameter(sessionPlugin, "this$0");
                if (AppHolder.getApplication() != null) {
                    SessionInfo sessionInfo = SessionSettings.getInstance().sessionInfo;
                    if (sessionInfo != null) {
                        ((MetadataStore) PluginServiceLocator.metadataStore.getValue()).update(MapUtils.toMap(sessionInfo.entries));
                        ((ConfigApplier) sessionPlugin.configApplierLazy.getValue()).apply(PluginServiceLocator.getConfig());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 28 lands here and asks the navigation view for a new
                // layout pass.
                int navigationState = FluidBottomNavigation.z0;
                FluidBottomNavigation fluidBottomNavigation = (FluidBottomNavigation) this.target;
                Intrinsics.checkNotNullParameter(fluidBottomNavigation, "this$0");
                fluidBottomNavigation.requestLayout();
                return;
        }
    }

    /**
     * Always builds a kind-25 runner that executes uploadTask as a named job; bugFilter and
     * jobOption are not stored.
     */
    public TaskRunner(BugFilter bugFilter, TaskRunner uploadTask, JobOption jobOption) {
        this.taskId = 25;
        this.target = uploadTask;
    }

    /**
     * Created when the class loads and shared by every caller in the process, so all screens pass
     * through this one queue.
     */
    private static final ScreenQueue SCREEN_QUEUE = new ScreenQueue();

    /** The SDK's queue of screens waiting to be shown (app.chat.sync.Callback task 26). */
    public static ScreenQueue getInstance() {
        return SCREEN_QUEUE;
    }

    /** Shows the next pending SDK screen (kind 26) once the foreground is not busy. */
    public static void runPending() {
        // Posting through the main looper means the kind-26 checks and the removal from the list
        // run on the main thread.
        submit(new TaskRunner(26, (Object) getInstance()));
    }

    /** Runs task on the main thread. */
    public static void submit(Runnable task) {
        // A new Handler on the main looper is created for each call. Tasks posted from one thread
        // run on the main thread in the order they were posted.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
