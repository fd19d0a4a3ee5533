/*
 * Holds one small piece of work, chosen by taskType, and runs it on whatever thread or executor it
 * is handed to; target and argument are read with a meaning that depends on the kind. Kinds 0, 5,
 * 14, 17 and 22 copy a future's or task's outcome into a completion source. Others place a
 * floating button, deliver screenshot URIs, resume the SDK after a storage check, run measurement
 * and session work, guard serial execution, hand off camera and barcode results, bind a service or
 * show an announcement. run() dispatches with one switch, and any value outside 0 to 28 falls to
 * the default branch.
 */
package app.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.instabug.bug.R;
import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton;
import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButtonFrameLayout;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.torlarel.app.activity.BarcodeScannerActivity;

import announcement.Announcement;
import announcement.ui.AnnouncementRouter;

import app.ads.AdConfig;
import app.ads.AdHolder;

import app.apm.CPScreenLoadingHandler;
import logging.ApmLogger;

import app.barcode.BarcodeResult;

import app.camera.CameraController;

import app.chat.sync.ActivityLifecycleObserver;

import app.clicks.ButtonPlacement;
import app.clicks.CouponCountdownTimer;
import app.clicks.FloatingButtonController;
import app.clicks.TaskRunner;

import app.clips.ui2.FileUriHelper;
import app.clips.ui2.LoggingHelper;

import app.compat.ActivityRecorderHolder;
import app.tasks2.ActivityRecreator;

import app.concurrent.CallbackFuture;
import app.concurrent2.IoExecutor;

import app.consumer.ValueConsumer;

import app.measure.ServiceLookup;

import app.diagnostics2.BaseSession;
import app.diagnostics2.ConsentPermission;
import app.diagnostics2.DiagnosticsLogger;
import app.diagnostics2.DiscountFragment;
import app.diagnostics2.EventRecord;
import app.diagnostics2.EventStore;
import app.lambda2.IconLoadCallback;
import app.diagnostics2.MeasurementManager;
import app.diagnostics2.MeasurementPrefs;
import app.diagnostics2.MeasurementState;
import app.diagnostics2.TriggerUri;
import app.diagnostics2.RecorderSession;
import app.diagnostics2.RemoteService;
import app.diagnostics2.ServiceHost;
import app.diagnostics2.MeasurementComponent;
import app.diagnostics2.SessionUploader;
import app.diagnostics2.DelayedTask;
import app.diagnostics2.UserAttributeParcel;
import app.diagnostics2.UserPropertyRecord;
import app.diagnostics2.VideoLoadTask;

import app.dialogs.AlertDialog2;
import app.dialogs.AlertDialogBuilder;

import app.encoding.EncoderRegistry;

import invocation.FeatureRegistry;
import settings.InvocationSettings;
import app.invocation.ScreenshotUriCallback;

import app.messaging.ConnectionTask;
import app.messaging.ServiceConnectionHandler;

import app.mlkit.MlKitException;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.runner.SerialExecutionGuard;

import app.scanner.CameraHolder;
import app.scanner.CameraPreviewData;
import app.scanner.CameraSession;
import app.scanner.ScannerViewBase;
import app.scanner.ui.BarcodeScanner;
import app.scanner.ui.ScanResultCallback;

import app.common.MapSessionHelper;

import app.dispatch4.ApplicationState;
import settings.PrefsHolder;
import app.dispatch4.ReplayConfigProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.tasking.ListenerHolder;
import tasks.LocationResultListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import completer.TaskCompletionSource;
import app.tasks2.GalraRioState;

import app.util.ErrorLogger;
import app.util.InstabugBridge;
import app.util.ResultHelper;
import app.util.SdkFlags;
import storage.StorageUtils;
import app.util.ThemeUtils;
import app.discounts.feed.VideoViewHolder;

import app.view.ViewState;
import app.wrapper.AppContextProvider;
import app.wrapper.FeatureHandle;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import ui.position.Side;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/* Runs one of several small tasks; taskType selects which one and how target and argument are used. */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and selects the branch in run() and toString(). The no-argument
     * constructor uses 8.
     */
    public final int taskType;
    /**
     * target and argument mean different things per kind; for kind 0, target is the
     * TaskCompletionSource and argument is the future it waits on. They are not final, so a kind-8
     * instance can be filled in after construction.
     */
    public Object target;
    public Object argument;

    /**
     * Kind 8 needs target (a List of TriggerUri) and argument (a RecorderSession) assigned before
     * run(); otherwise run() works on a null session.
     */
    public TaskRunnable() {
        this.taskType = 8;
    }

    /**
     * Parameter order here is kind, target, argument, while the other constructor takes argument
     * first.
     */
    public TaskRunnable(int i, Object target, Object argument, boolean other) {
        this.taskType = i;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument before kind and target; FutureUtils.addCallbackToTask calls it as (future, 0,
     * source).
     */
    public TaskRunnable(Object argument, int i, Object target) {
        this.taskType = i;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Kind 15 delivers the task to the holder's listener as an OnCompleteListener. The holder's
     * lock is held during the call, so it excludes any other code locking the same object.
     */
    private final void removeListener() {
        synchronized (((ListenerHolder) target).lock) {
            ((OnCompleteListener) ((ListenerHolder) target).listener).onComplete((Task) argument);
        }
    }

    private final void notifyListener() {
        // Kind 16 forwards the task's exception to the OnFailureListener under the same lock. A
        // null listener means nothing is delivered.
        synchronized (((ListenerHolder) target).lock) {
            OnFailureListener failureListener = (OnFailureListener) ((ListenerHolder) target).listener;
            if (failureListener != null) {
                failureListener.onFailure(((Task) argument).getException());
            }
        }
    }

    /**
     * Kind 26: target is the bound IBinder and argument is the handler, and every state change
     * happens under the handler's monitor.
     */
    private final void onServiceBound() {
        ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) argument;
        IBinder iBinder = (IBinder) target;
        synchronized (connectionHandler) {
            // A null binder fails the handler with "Null service connection". Otherwise the binder
            // is wrapped, state becomes 2 and a ConnectionTask of kind 0 goes to the owner's
            // executor.
            if (iBinder != null) {
                try {
                    connectionHandler.remote = new app.messaging.MessengerWrapper(iBinder);
                    connectionHandler.state = 2;
                    ((ScheduledExecutorService) connectionHandler.owner.executor).execute(new ConnectionTask(connectionHandler, 0));
                    return;
                } catch (RemoteException e) {
                    connectionHandler.fail(0, e.getMessage());
                    return;
                }
            }
            connectionHandler.fail(0, "Null service connection");
        }
    }

    @Override
    public final void run() {
        // object holds the computed result in several branches before it is delivered.
        Object object;
        Activity activity;
        FloatingButtonInvoker$FloatingButton floatingButton;
        switch (this.taskType) {
            case 0:
                // Kind 0 runs as the listener registered by addCallbackToTask: argument is the
                // finished input future and target is the source to complete.
                TaskCompletionSource resultFuture = (TaskCompletionSource) this.target;
                try {
                    object = FutureUtils.getDoneValue((CallbackFuture) this.argument);
                } catch (ExecutionException e) {
                    // The ExecutionException's cause is forwarded when present, so the source sees
                    // the original failure. With no cause, the wrapper itself is forwarded.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        resultFuture.setException(e);
                        return;
                    } else {
                        resultFuture.setException(cause);
                        return;
                    }
                } catch (RuntimeException e2) {
                    // Unchecked exceptions and Errors raised while reading the value also complete
                    // the source exceptionally instead of escaping run().
                    resultFuture.setException(e2);
                    return;
                } catch (Error e3) {
                    resultFuture.setException(e3);
                    return;
                }
                resultFuture.set(object);
                return;
            case 1:
                // Kind 1 builds a floating button and attaches it over the activity's window. The
                // controller keeps sizes, position and weak view references between calls.
                FloatingButtonController floatingButtonController = (FloatingButtonController) this.target;
                // The controller removes its current button before a new one is built.
                floatingButtonController.removeButton();
                activity = (Activity) this.argument;
                FloatingButtonInvoker$FloatingButtonFrameLayout floatingButtonFrameLayout = new FloatingButtonInvoker$FloatingButtonFrameLayout(activity);
                floatingButtonController.orientation = activity.getResources().getConfiguration().orientation;
                floatingButtonFrameLayout.setId(R.id.instabug_fab_container);
                floatingButtonController.density = activity.getResources().getDisplayMetrics().density;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The old screen width and height are saved before being overwritten, so a saved
                // button position can be rescaled to the new size below.
                int i = floatingButtonController.screenWidth;
                int i2 = floatingButtonController.screenHeight;
                floatingButtonController.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                floatingButtonController.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                // getRealMetrics fills realScreenWidth with the full display width, kept apart
                // from the resource metrics used for screenWidth.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                floatingButtonController.realScreenWidth = displayMetrics.widthPixels;
                // The button is 56 density-independent pixels square; with density 2.0 that is
                // (int)(2.0 * 56) = 112 px.
                floatingButtonController.buttonSize = (int) (floatingButtonController.density * 56.0f);
                floatingButton = new FloatingButtonInvoker$FloatingButton(floatingButtonController, activity);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                ShapeDrawable shapeDrawable2 = new ShapeDrawable(new OvalShape());
                shapeDrawable2.getPaint().setColor(ThemeUtils.getPrimaryColor());
                shapeDrawable.getPaint().setColor(ThemeUtils.getPrimaryColor());
                // Two ovals share the theme's primary colour: the first fills the bounds and the
                // second is inset by 2 px on every side.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable});
                layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                layerDrawable.setLayerInset(1, 2, 2, 2, 2);
                floatingButton.setBackgroundDrawable(layerDrawable);
                floatingButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ibg_core_ic_floating_btn));
                floatingButton.setScaleType(ImageView.ScaleType.CENTER);
                floatingButton.setContentDescription(" ");
                // No saved layout params means the button is being placed for the first time, on
                // the configured side; otherwise the earlier position is rescaled.
                if (floatingButtonController.layoutParams == null) {
                    if (((ButtonPlacement) ((InvocationSettings) FeatureRegistry.getInstance().settings).buttonPlacement).side == Side.LEFT) {
                        // Gravity 51 is TOP|LEFT (48 | 3), and the button's a method gets x = -10
                        // with the configured vertical offset.
                        floatingButtonController.layoutParams = new FrameLayout.LayoutParams(floatingButtonController.buttonSize, floatingButtonController.buttonSize, 51);
                        floatingButton.setLayoutParams(floatingButtonController.layoutParams);
                        floatingButton.a(-10, ((ButtonPlacement) ((InvocationSettings) FeatureRegistry.getInstance().settings).buttonPlacement).offsetY);
                    } else {
                        // Gravity 53 is TOP|RIGHT (48 | 5), and x starts at screenWidth + 10.
                        floatingButtonController.layoutParams = new FrameLayout.LayoutParams(floatingButtonController.buttonSize, floatingButtonController.buttonSize, 53);
                        floatingButton.setLayoutParams(floatingButtonController.layoutParams);
                        floatingButton.a(floatingButtonController.screenWidth + 10, ((ButtonPlacement) ((InvocationSettings) FeatureRegistry.getInstance().settings).buttonPlacement).offsetY);
                    }
                } else {
                    // Scales the saved position by new size over old size. Example: buttonX 300
                    // with width going from 1080 to 2160 gives round(300 * 2160 / 1080) = 600.
                    float f4 = floatingButtonController.buttonX * floatingButtonController.screenWidth;
                    float f5 = floatingButtonController.buttonY * floatingButtonController.screenHeight;
                    floatingButtonController.buttonX = Math.round(f4 / i);
                    floatingButtonController.buttonY = Math.round(f5 / i2);
                    FrameLayout.LayoutParams layoutParams3 = floatingButtonController.layoutParams;
                    layoutParams3.leftMargin = floatingButtonController.buttonX;
                    // Right and bottom margins are the distance left to the screen edge; with
                    // width 1080 and x 600, rightMargin is 480.
                    layoutParams3.rightMargin = floatingButtonController.screenWidth - floatingButtonController.buttonX;
                    layoutParams3.topMargin = floatingButtonController.buttonY;
                    layoutParams3.bottomMargin = floatingButtonController.screenHeight - floatingButtonController.buttonY;
                    floatingButton.setLayoutParams(layoutParams3);
                    floatingButton.b();
                }
                floatingButton.setOnClickListener(floatingButtonController);
                floatingButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                floatingButtonFrameLayout.addView(floatingButton);
                ((FrameLayout) activity.getWindow().getDecorView()).addView(floatingButtonFrameLayout, new ViewGroup.LayoutParams(-1, -1));
                // Only weak references are kept, so the controller does not stop the activity's
                // views from being collected. containerRef and layoutRef hold the same reference.
                floatingButtonController.containerRef = new WeakReference(floatingButtonFrameLayout);
                floatingButtonController.layoutRef = floatingButtonController.containerRef;
                floatingButtonController.buttonRef = new WeakReference(floatingButton);
                return;
            case 2:
                // Kind 2: argument is a file path, and FileUriHelper turns the file URI into a
                // content URI before it is delivered.
                Context context = AppContextProvider.getContext();
                File file = new File((String) this.argument);
                ErrorLogger.logDebug("IBG-Core", "Creating new Uri for screenshot: " + file + " {" + file.getPath() + "}");
                Uri uri = FileUriHelper.toContentUri(context, Uri.fromFile(file), null);
                if (this.target instanceof app.clicks.ScreenshotObserver) {
                    // A screenshot the user took (ScreenshotObserver) invokes the SDK with it.
                    ((app.clicks.ScreenshotObserver) this.target).invocationListener.onInvoke(uri);
                    return;
                }
                // Any other target is cast to CouponCountdownTimer, and when its uriCallback is
                // null the URI is dropped.
                ScreenshotUriCallback listener = ((CouponCountdownTimer) this.target).uriCallback;
                if (listener != null) {
                    listener.onUriReady(uri);
                    return;
                }
                return;
            case 3:
                ((ViewState) this.argument).toggled ^= true;
                VideoViewHolder.refresh(((AdConfig) ((AdHolder) this.target).config).videoView);
                return;
            case 4:
                // Kind 4 does the checks below only when the replay config is enabled. With less
                // than 50 MB free, the SDK is paused and the observer is marked so the resume can
                // happen later.
                if (ReplayConfigProvider.getInstance().enabled) {
                    if (StorageUtils.getFreeSpaceMb() < 50) {
                        AppContextProvider.pauseSdk();
                        ErrorLogger.logWarning("IBG-Core", "Instabug was disabled temporary because of low disk storage '< 50MB' and it will be resumed next session one there is available disk storage");
                        ((ActivityLifecycleObserver) this.target).resumeSdkPending = true;
                        return;
                    }
                    // A resume left pending from earlier re-enables the feature, runs the resume
                    // API and clears the flag, so it happens once.
                    if (SdkFlags.resumePending) {
                        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
                        InstabugBridge.runApi("Instabug.resumeSdk", new ApplicationState(4));
                        SdkFlags.resumePending = false;
                    }
                    FeatureHandle.getInstance().refresh();
                    ApplicationState.getInstance().getClass();
                    // Feature handles are refreshed and the suspended flag is cleared only after
                    // the storage check has passed.
                    ReplayConfigProvider.getInstance().suspended = false;
                }
                // Runs whenever the SDK is disabled or storage is sufficient; it is skipped only
                // on the low-storage path. TaskRunner kind 4 reads the observer and the activity.
                IoExecutor.execute(new TaskRunner(4, new ResumeEvent(this.target, this.argument)));
                return;
            case 5:
                try {
                    // Kind 5: target is the transform and argument is its input. The input's value
                    // or failure is copied to the transform's listener when one is set, and
                    // inputFuture is cleared in the finally block on every path, including ones
                    // that throw.
                    AsyncTransformFuture transformingFuture = (AsyncTransformFuture) this.target;
                    // A cancelled input leads to cancel(false) on the transform, which does not
                    // interrupt. Other RuntimeExceptions leave run() after the finally block.
                    Object value = FutureUtils.getUninterruptibly((CallbackFuture) this.argument);
                    TaskCompletionSource taskCompletionSource = transformingFuture.listener;
                    if (taskCompletionSource != null) {
                        taskCompletionSource.set(value);
                    }
                } catch (CancellationException e4) {
                    ((AsyncTransformFuture) this.target).cancel(false);
                } catch (ExecutionException e5) {
                    AsyncTransformFuture transformingFuture2 = (AsyncTransformFuture) this.target;
                    // Only the cause is forwarded, so the listener sees the input's own failure.
                    Throwable cause2 = e5.getCause();
                    TaskCompletionSource taskCompletionSource2 = transformingFuture2.listener;
                    if (taskCompletionSource2 != null) {
                        taskCompletionSource2.setException(cause2);
                    }
                } finally {
                    ((AsyncTransformFuture) this.target).inputFuture = null;
                }
                return;
            case 6:
                // Kind 6: argument supplies the state check and a scheduler, and target is the
                // DelayedTask.
                IconLoadCallback iconLoadCallback = (IconLoadCallback) this.argument;
                iconLoadCallback.verifyState();
                // On the main thread this runnable posts itself to the scheduler and returns, so
                // the DelayedTask check below runs only when isOnMainThread is false.
                if (ApplicationState.isOnMainThread()) {
                    ((IconLoadCallback) this.argument).getScheduler().post(this);
                    return;
                }
                DelayedTask timedTask = (DelayedTask) this.target;
                // lastRunTime is read and reset together, so a pending task runs at most once per
                // scheduling; 0 means nothing is pending.
                boolean due = timedTask.lastRunTime != 0;
                timedTask.lastRunTime = 0L;
                if (due) {
                    ((DelayedTask) this.target).execute();
                    return;
                }
                return;
            case 7:
                // Kind 7 gets the measurement client through the service's b field, then runs or
                // queues a VideoLoadTask of kind 6 carrying the current state and the callback in
                // argument.
                MeasurementManager measurementManager = ServiceLookup.clientOf(((AppMeasurementDynamiteService) this.target).b);
                MeasurementState measurementState = measurementManager.getState(false);
                measurementManager.runOrQueue(new VideoLoadTask(measurementManager, measurementState, (X_2) this.argument, 6));
                return;
            case 8:
                // Kind 8: argument is the session and target is the list of triggers. On API
                // levels below 30, only the worker-thread check runs.
                RecorderSession recorderSession = (RecorderSession) this.argument;
                recorderSession.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparseArray = recorderSession.getPrefs().getTriggerTimestamps();
                    for (TriggerUri navigationHost : (List<TriggerUri>) this.target) {
                        // A trigger is skipped when its source already has a stored timestamp at
                        // or after the trigger's. Example: a stored 1000 skips triggers at 900 and
                        // 1000 but keeps one at 1200.
                        if (sparseArray.contains(navigationHost.source) && ((Long) sparseArray.get(navigationHost.source)).longValue() >= navigationHost.timestamp) {
                            continue;
                        }
                        recorderSession.getPendingTriggers().add(navigationHost);
                    }
                    // Processing runs once after the loop, even when no trigger was added.
                    recorderSession.processTriggers();
                    return;
                }
                return;
            case 9:
                // Kind 9 clears the conditional user property described by the Bundle in argument,
                // after the session's worker-thread and initialisation checks.
                RecorderSession recorderSession2 = (RecorderSession) this.target;
                recorderSession2.checkOnWorkerThread();
                recorderSession2.checkInitialized();
                Bundle bundle = (Bundle) this.argument;
                String name = bundle.getString("name");
                // The property name must be non-empty.
                MapSessionHelper.checkNotEmpty(name);
                ServiceHost serviceHost = (ServiceHost) recorderSession2.host;
                // With measurement disabled, a warning is logged and nothing is cleared.
                if (!serviceHost.isEnabled()) {
                    recorderSession2.getLogger().warnLog.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                UserAttributeParcel userAttributeParcel = new UserAttributeParcel(0L, null, name, "");
                EventRecord eventRecord;
                try {
                    EventStore eventStore = recorderSession2.getEventStore();
                    bundle.getString("app_id");
                    // The expired event is built from the bundle. If building it throws
                    // IllegalArgumentException, the whole clear is dropped without a log.
                    eventRecord = eventStore.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e6) {
                    return;
                }
                // The record combines the bundle's app id, timestamps, active flag and trigger
                // settings with the name-only attribute and the expired event.
                UserPropertyRecord userPropertyRecord = new UserPropertyRecord(bundle.getString("app_id"), "", userAttributeParcel, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), eventRecord);
                serviceHost.getStore().clearConditionalProperty(userPropertyRecord);
                return;
            case 10:
                RecorderSession recorderSession3 = (RecorderSession) this.target;
                // Kind 10 works out a session id and sends it to the callback in argument, or
                // sends null.
                MeasurementComponent baseSession = ((ServiceHost) recorderSession3.host).metrics;
                Long sessionId;
                // The id is null when analytics storage consent is not granted, when the stored
                // session has expired at the current time, or when the stored id is 0.
                if (!baseSession.getPrefs().getConsent().isGranted(ConsentPermission.ANALYTICS_STORAGE)) {
                    baseSession.getLogger().infoLog.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPrefs measurementPrefs = baseSession.getPrefs();
                    ((ServiceHost) baseSession.host).clock.getClass();
                    // The time comes from System.currentTimeMillis; the host's clock is only
                    // touched by a getClass call.
                    if (!measurementPrefs.isSessionExpired(System.currentTimeMillis()) && baseSession.getPrefs().sessionId.get() != 0L) {
                        sessionId = baseSession.getPrefs().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                ServiceHost serviceHost2 = (ServiceHost) recorderSession3.host;
                X_2 callback = (X_2) this.argument;
                // A present id goes through the event store's sendLong. Otherwise the callback
                // gets h(null) directly, and a RemoteException from it is logged rather than
                // thrown.
                if (sessionId != null) {
                    EventStore eventStore2 = serviceHost2.eventStore;
                    ServiceHost.checkEventStore(eventStore2);
                    eventStore2.sendLong(callback, sessionId);
                    return;
                }
                try {
                    callback.h(null);
                    return;
                } catch (RemoteException e7) {
                    DiagnosticsLogger diagnosticsLogger = serviceHost2.logger;
                    ServiceHost.checkLogger(diagnosticsLogger);
                    diagnosticsLogger.errorLog.logWith(e7, "getSessionId failed with exception");
                    return;
                }
            case 11:
                // Kind 11 installs the interceptor from argument on the recorder reached through
                // the service.
                RecorderSession recorderSession4 = ((AppMeasurementDynamiteService) this.target).b.recorder;
                ServiceHost.checkRecorder(recorderSession4);
                GalraRioState galraRioState = (GalraRioState) this.argument;
                recorderSession4.checkOnWorkerThread();
                recorderSession4.checkInitialized();
                GalraRioState galraRioState2 = recorderSession4.interceptor;
                // Installing the same instance again skips the check; a different one passes the
                // check only when none is set. Example: null to A and A to A go through, while A
                // to B hands false to checkState with "EventInterceptor already set."
                if (galraRioState != galraRioState2) {
                    MapSessionHelper.checkState("EventInterceptor already set.", galraRioState2 == null);
                }
                recorderSession4.interceptor = galraRioState;
                return;
            case 12:
                // Kind 12 holds the fragment's monitor while it clears connecting and hands over
                // the service.
                synchronized (((DiscountFragment) this.target)) {
                    ((DiscountFragment) this.target).connecting = false;
                    // Only a client that is not yet connected takes the RemoteService from
                    // argument, and it is set before onServiceConnected and flushQueue run. An
                    // already-connected client ignores it.
                    if (!((DiscountFragment) this.target).client.isConnected()) {
                        ((DiscountFragment) this.target).client.getLogger().verboseLog.log("Connected to remote service");
                        MeasurementManager measurementManager2 = ((DiscountFragment) this.target).client;
                        RemoteService remoteService = (RemoteService) this.argument;
                        measurementManager2.checkOnWorkerThread();
                        measurementManager2.service = remoteService;
                        measurementManager2.onServiceConnected();
                        measurementManager2.flushQueue();
                    }
                }
                return;
            case 13:
                // Kind 13 queues the target runnable on the uploader, creating the list on first
                // use, then flushes pending work.
                SessionUploader service = (SessionUploader) this.argument;
                service.checkActive();
                service.getScheduler().checkOnWorkerThread();
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList();
                }
                service.pendingTasks.add((Runnable) this.target);
                service.flushPending();
                return;
            case 14:
                // Kind 14 completes the wrapper's source from its continuation. A cancelled input
                // task cancels the result without running the continuation.
                if (((Task) this.argument).isCanceled()) {
                    ((TaskWrapper) this.target).completion.setCanceled();
                    return;
                }
                try {
                    // A RuntimeExecutionException whose cause is an Exception is unwrapped, and
                    // one with another cause is set as is. Other Exceptions are set directly,
                    // while Errors leave run().
                    object = ((TaskWrapper) this.target).continuation.then((Task) this.argument);
                } catch (RuntimeExecutionException e8) {
                    if (e8.getCause() instanceof Exception) {
                        ((TaskWrapper) this.target).completion.setException((Exception) e8.getCause());
                        return;
                    } else {
                        ((TaskWrapper) this.target).completion.setException(e8);
                        return;
                    }
                } catch (Exception e9) {
                    ((TaskWrapper) this.target).completion.setException(e9);
                    return;
                }
                ((TaskWrapper) this.target).completion.setResult(object);
                return;
            case 15:
                removeListener();
                return;
            case 16:
                notifyListener();
                return;
            case 17:
                com.google.android.gms.tasks.TaskCompletionSource completionHandler = (com.google.android.gms.tasks.TaskCompletionSource) this.argument;
                try {
                    // Kind 17 runs the Callable in target and completes the source in argument.
                    // Throwables that are not Exceptions are wrapped in RuntimeException, because
                    // setException takes an Exception.
                    object = ((Callable) this.target).call();
                    completionHandler.setResult(object);
                    return;
                } catch (Exception e10) {
                    completionHandler.setException(e10);
                    return;
                } catch (Throwable th) {
                    completionHandler.setException(new RuntimeException(th));
                    return;
                }
            case 18:
                AlertDialog2 alertDialog2TailForWebView = (AlertDialog2) this.argument;
                // Focus is requested before the keyboard is shown. Flag 1 is SHOW_IMPLICIT, and a
                // missing input method service means no keyboard appears.
                alertDialog2TailForWebView.inputView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((AlertDialogBuilder) this.target).context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(alertDialog2TailForWebView.inputView, 1);
                    return;
                }
                return;
            case 19:
                // Kind 19 runs its check inside a result wrapper: success yields Unit, any
                // Throwable yields a failure value, and exceptionOrNull takes it back out for
                // logging, so nothing from the check escapes run().
                CPScreenLoadingHandler cPScreenLoadingHandler = (CPScreenLoadingHandler) this.argument;
                ApmLogger apmLogger = cPScreenLoadingHandler.logger;
                try {
                    // When the feature is enabled, target only gets a getClass call; when it is
                    // disabled, an info line is logged.
                    if (cPScreenLoadingHandler.featureConfig.isEnabled()) {
                        ((CPScreenLoadingHandler) this.target).getClass();
                    } else {
                        apmLogger.logInfo("CPScreenLoadingHandler.onActivityPaused was not called because feature is disabled");
                    }
                    object = Unit.INSTANCE;
                } catch (Throwable th2) {
                    object = ResultHelper.createFailure(th2);
                }
                Throwable thA = ResultUnwrapper.exceptionOrNull(object);
                if (thA != null) {
                    LoggingHelper.logError(apmLogger, "error while reporting ScreenLoading", thA);
                    return;
                }
                return;
            // Kind 20 stores target in the holder's value field.
            case 20:
                ((ActivityRecorderHolder) this.argument).value = this.target;
                return;
            case 21:
                try {
                    // Kind 21 stops the activity in target by reflection on argument. It prefers
                    // the method that takes a reason string and falls back to the one without it,
                    // passing FALSE to both.
                    Method method = ActivityRecreator.stopWithReason;
                    if (method != null) {
                        method.invoke((Object) this.argument, (Object) this.target, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreator.stopWithoutReason.invoke((Object) this.argument, (Object) this.target, Boolean.FALSE);
                    return;
                } catch (RuntimeException e11) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed.
                    if (e11.getClass() != RuntimeException.class || e11.getMessage() == null || !e11.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e11;
                } catch (Throwable th3) {
                    // Any other Throwable, including InvocationTargetException from invoke, is
                    // logged and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
                    return;
                }
            case 22:
                // Kind 22 runs the Callable in argument and completes the source in target. An
                // MlKitException passes through unchanged, other Exceptions are wrapped in a
                // generic MlKitException, and Errors leave run().
                Callable callable = (Callable) this.argument;
                com.google.android.gms.tasks.TaskCompletionSource locationResultListener = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
                try {
                    object = callable.call();
                } catch (MlKitException e12) {
                    locationResultListener.setException(e12);
                    return;
                } catch (Exception e13) {
                    locationResultListener.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e13));
                    return;
                }
                locationResultListener.setResult(object);
                return;
            case 23:
                SerialExecutionGuard serialExecutionGuard = (SerialExecutionGuard) this.argument;
                // getAndSet records this thread as the runner, and the check expects the slot to
                // have been null, so a second run overlapping this one is rejected by the argument
                // check.
                MapSessionHelper.checkArgument(((AtomicReference) serialExecutionGuard.runningThread).getAndSet(Thread.currentThread()) == null);
                Runnable runnable = (Runnable) this.target;
                try {
                    // Whether the runnable succeeds or fails, the running thread is cleared before
                    // runNext, so the next task can claim the guard.
                    runnable.run();
                } catch (Throwable th4) {
                    try {
                        ((AtomicReference) serialExecutionGuard.runningThread).set(null);
                        serialExecutionGuard.runNext();
                    } catch (Throwable th5) {
                        // A failure in that cleanup is attached as suppressed to the runnable's
                        // own failure, and the runnable's failure is what gets rethrown.
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                ((AtomicReference) serialExecutionGuard.runningThread).set(null);
                serialExecutionGuard.runNext();
                return;
            case 24:
                // Kind 24 hands the camera in argument, paired with the controller's camera id, to
                // the scanner view; a null camera is passed on as null.
                CameraController cameraController = (CameraController) this.target;
                ScannerViewBase scannerView = (ScannerViewBase) ((CameraHolder) cameraController.holder).scannerView;
                Camera camera = (Camera) this.argument;
                scannerView.setupCameraPreview(camera != null ? new CameraPreviewData(camera, cameraController.cameraId) : null);
                return;
            case 25:
                BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
                ScanResultCallback scanResultCallback = barcodeScanner.resultCallback;
                // The callback is taken and cleared before use, so a later result finds null and
                // does not finish the activity again.
                barcodeScanner.resultCallback = null;
                CameraSession cameraSession = barcodeScanner.cameraSession;
                if (cameraSession != null) {
                    // The camera session is stopped whether or not a callback was waiting.
                    cameraSession.stop();
                }
                if (scanResultCallback != null) {
                    // The decoded text goes back under the extra "barcode" with RESULT_OK. The
                    // callback must be a BarcodeScannerActivity, or the cast fails.
                    Intent intent = new Intent().putExtra("barcode", ((BarcodeResult) this.argument).text);
                    BarcodeScannerActivity barcodeScannerActivity = (BarcodeScannerActivity) scanResultCallback;
                    barcodeScannerActivity.setResult(Activity.RESULT_OK, intent);
                    barcodeScannerActivity.finish();
                    return;
                }
                return;
            case 26:
                onServiceBound();
                return;
            case 27:
                // Kind 27: with at most one started activity, the announcement activity finishes
                // at once.
                int startedActivities = ThemeUtils.getStartedActivitiesCount();
                AnnouncementActivity announcementActivity = (AnnouncementActivity) this.target;
                if (startedActivities <= 1) {
                    ErrorLogger.logDebug("IBG-Surveys", "Announcement Error: StartedActivitiesCount <= 1");
                    announcementActivity.finish();
                    return;
                }
                try {
                    // A finishing activity is left alone. With G0 set, the intent's announcement
                    // is stored in I0 and shown only when the Bundle argument is null and an
                    // announcement was found; with G0 clear, the activity finishes.
                    if (!announcementActivity.isFinishing()) {
                        if (announcementActivity.G0) {
                            Announcement announcement = (Announcement) announcementActivity.getIntent().getSerializableExtra("announcement");
                            announcementActivity.I0 = announcement;
                            if (((Bundle) this.argument) == null && announcement != null) {
                                AnnouncementRouter.show(announcementActivity.z(), announcement);
                            }
                        } else {
                            announcementActivity.finish();
                        }
                    }
                    return;
                } catch (Exception e14) {
                    // Any Exception thrown while showing is logged under the surveys tag and not
                    // rethrown.
                    EncoderRegistry.logException(e14, new StringBuilder("Announcement has not been shown due to this error: "), "IBG-Surveys");
                    return;
                }
            // Kind 28 passes target to the consumer in argument.
            case 28:
                ((ValueConsumer) this.argument).accept(this.target);
                return;
            // Any kind not matched above, including negative values and values above 28, lands
            // here and passes the argument string to d on target.
            default:
                ((com.instabug.survey.d_2) this.target).d((String) this.argument);
                return;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 prints the class name, a comma and the target source, giving "TaskRunnable,"
        // followed by the source's text. Every other kind uses Object's toString.
        switch (this.taskType) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(TaskRunnable.class.getSimpleName());
                sb.append(",");
                TaskCompletionSource delegate = (TaskCompletionSource) this.target;
                sb.append(delegate);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
