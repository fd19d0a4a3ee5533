/*
 * Holds four untyped slots and a type code, and run() casts the slots to whatever types the
 * selected case expects. The cases cover recording gesture steps, writing bitmaps to files,
 * completing store writes through a TaskCompletionSource, capturing view hierarchies, scheduling
 * transport events, releasing a surface, saving step screenshots, writing user and rollout
 * metadata files, attaching a floating button, handling crash-report errors, reparenting a view,
 * showing an avatar, forwarding camera capture callbacks and loading a chat image. The
 * constructors place their arguments into the slots in different orders, so a caller must pick the
 * one whose mapping matches the casts of the case it targets, or run() throws ClassCastException.
 */
package app.gesture2;

import app.runner.DispatchTask;
import app.runner.DispatchTask2;

import steps.StepRecorder;

import app.chat.sync.ChatActionHandler;
import app.config3.ViewHierarchy;
import app.dispatch4.ActionBarController;
import app.gesture.ViewTarget;
import app.providers.PrefsFactory;
import app.replies.ViewRef;
import app.feedback.SessionTask;
import app.chat.ChatGroup;
import app.chat.ChatMessage;
import app.chats.ConversationAdapter;
import app.chats.ConversationViewHolder;
import app.concurrent2.IoExecutor;
import app.concurrent2.ResultFuture;
import app.cache.files.CacheJsonTask;
import app.cache.files.ExecutionHolder;
import app.telemetry.AttachmentType;
import app.telemetry.UserStep;
import app.tasks2.HierarchyTask;
import app.tasks2.LambdaTask;
import app.ui4.RedeemAnimatorListener;
import app.util.AppIdentifier;
import app.util.ErrorLogger;
import app.util.ImageLoaderUtils;
import app.util.MemoryUtils;
import app.util.ScreenUtils;
import app.util.ThemeUtils;
import app.util.ViewCaptureUtils;
import app.util.ViewMetrics;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import core.ScrollListener;
import core.Descriptor;

import app.media2.Logger2;

import futures.TaskCompletionSource;
import futures.LogStore;

import store.RequestStore;
import cache.CacheStore;

import transport.Event;
import transport.EncodedPayload;

import scheduling.ResultCallback;

import scheduler.TransportRuntime;

import backends.TransportBackend;

import encoding.PayloadEncoder;

import sync.Scheduler;

import eventstore.EventModule;

import preview.ClickListenerAdapter;

import tasks.SessionTracker;
import tasks.ScreenshotExecTask;
import tasks.ReproException;
import tasks.SessionEvent;

import network.ActionListener;
import network.Request;

import responses.ResponseCallback;

import reporting.ErrorReporter;

import analytics.ErrorEvent;

import metadata.MetadataStore;
import metadata.MetadataJson;

import common.Streams;

import holders.ResponseHolder;

import dispatch.CallbackHandler;
import dispatch.Dispatcher;
import dispatch.Payload;

import buttons.ButtonHolder;

import com.torlarel.app.fragment.SwitchClickListener;

import id.ExecMode;

import ratelimit.RateLimitException;

import anr.AnrReporter;

import diagnostics3.InstabugErrorLogger;

import capture.CameraCallbackHolder;

import graphics.RectsHolder;

import handles.Handle;

import screenshot.CaptureDependencies;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.custom.CircularImageView;

import instabug.util.UriCallback;
import instabug.util.UriCallbackTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

// Runs one of several deferred tasks, chosen by taskType, on the objects it was built with.
public final class TaskRunnable implements Runnable {

    /**
     * The meaning of this slot and of the three below depends entirely on taskType.
     */
    public final Object target;
    public final Object argument;
    public final Object context;
    public final Object extra;
    /**
     * Selects the case in run(); 0 to 18 each have their own case, and any other value falls
     * through to the default chat-image load.
     */
    public final int taskType;

    /**
     * Fixed to type 14: target holds the view, context the activity, argument the layout params,
     * and extra the task posted once the view is attached.
     */
    public TaskRunnable(View view, Activity gestureTarget, FrameLayout.LayoutParams layoutParams, app.dispatch3.DispatchTask dispatchTask) {
        this.taskType = 14;
        this.target = view;
        this.context = gestureTarget;
        this.argument = layoutParams;
        this.extra = dispatchTask;
    }

    /**
     * By position: the 1st argument goes to target, the 2nd to argument, the 3rd to extra and the
     * 4th to context.
     */
    public TaskRunnable(Object second, Object first, Object fourth, Object third, int taskType) {
        this.taskType = taskType;
        this.target = second;
        this.argument = first;
        this.extra = fourth;
        this.context = third;
    }

    /**
     * By position: the 1st argument goes to target, the 2nd (the String) to extra, the 3rd to
     * argument and the 4th to context.
     */
    public TaskRunnable(Object second, String third, Object first, Object fourth, int taskType) {
        this.taskType = taskType;
        this.target = second;
        this.extra = third;
        this.argument = first;
        this.context = fourth;
    }

    /**
     * By position: the 1st argument goes to target, the 2nd to argument, the 3rd to context and
     * the 4th (the Serializable) to extra.
     */
    public TaskRunnable(Object second, Object first, Object third, Serializable fourth, int taskType) {
        this.taskType = taskType;
        this.target = second;
        this.argument = first;
        this.context = third;
        this.extra = fourth;
    }

    /**
     * Every case except 1 ends with break; case 1 either breaks after writing or returns from its
     * catch, so no case ever falls into the next.
     */
    @Override
    public final void run() {
        String errorMessage = null;
        String imageUrl = null;
        switch (this.taskType) {
            case 0:
                GestureHost host = (GestureHost)this.target;
                host.getClass();
                ViewTarget locationHolder = (ViewTarget)this.argument;
                // A null holder skips both kinds of step recording.
                if (locationHolder != null) {
                    try {
                        FeatureState prefetchVisualUserSteps = FeatureManager.getInstance().getState("TRACK_USER_STEPS");
                        // The visual user step is added only in the ENABLED state, while
                        // recordSteps below runs in every state.
                        if (prefetchVisualUserSteps == FeatureState.ENABLED) {
                            try {
                                ChatActionHandler actionHandler = ChatActionHandler.getInstance();
                                UserStep userStep = locationHolder.describeGesture(
                                         (Activity) this.context,
                                         (String) this.extra);
                                StepRecorder recorder = (StepRecorder) actionHandler.target;
                                recorder.record(userStep);
                            } catch (IllegalArgumentException e) {
                                ErrorLogger.error("IBG-Core", "Error while adding touch user step");
                            }
                        }
                        GestureHost.recordSteps(locationHolder, (String) this.extra, (Activity) this.context);
                    } catch (Throwable throwable) {
                        Logger2.reportNonFatal(0, "Error while processing steps", throwable);
                        ErrorLogger.error("IBG-Core", "Error while processing steps", throwable);
                    }
                }
                break;
            case 1:
                Uri uri = (Uri) this.target;
                Context context = (Context) this.argument;
                Bitmap bitmap = (Bitmap) this.extra;
                UriCallback uriCallback = (UriCallback) this.context;
                try {
                    // With a null path, or a null stream at the next check, nothing is written and
                    // no callback is posted.
                    if (uri.getPath() != null) {
                        File file = new File(uri.getPath());
                        Uri fromFile = Uri.fromFile(file);
                        OutputStream openOutputStream = context.getContentResolver().openOutputStream(fromFile);
                        if (openOutputStream != null) {
                            boolean compressed = ImageLoaderUtils.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, openOutputStream);
                            // The callback receives the compression result together with the file
                            // Uri, and is posted to the main looper so it runs on the UI thread.
                            new Handler(Looper.getMainLooper()).post(new UriCallbackTask(compressed, uriCallback, fromFile));
                        }
                    }
                    break;
                } catch (FileNotFoundException notFound) {
                    // On a missing file the callback still fires on the main thread with false,
                    // built from the original Uri instead of the file Uri.
                    new Handler(Looper.getMainLooper()).post(new UriCallbackTask(false, uri, uriCallback));
                    if (notFound.getMessage() != null) {
                        ErrorLogger.error("IBG-Core", "Error while saving bitmap: " + notFound.getMessage());
                        return;
                    }
                    return;
                }
            case 2:
                RequestStore store = (RequestStore) this.target;
                Descriptor taskDescriptor = (Descriptor) this.argument;
                Map dataMap = (Map) this.extra;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.context;
                store.getClass();
                try {
                      // A successful put completes the source with null; a RuntimeException is
                      // handed to setException so anyone waiting on it sees the failure instead of
                      // hanging.
                      store.backend.put(taskDescriptor, dataMap);
                      taskSource.setResult(null);
                } catch (RuntimeException failure) {
                    taskSource.setException(failure);
                }
                break;
            case 3:
                HierarchyTask task = (HierarchyTask) this.target;
                List<ViewHierarchy> hierarchyList = (List) this.argument;
                Activity activityRef = (Activity) this.context;
                LambdaTask lambdaTask = (LambdaTask) this.extra;
                task.getClass();

                // A cancelled task does nothing, and lambdaTask is not finished on this path.
                if (!task.cancelled) {
                    // An empty list ends the work by finishing lambdaTask; otherwise only the
                    // first hierarchy is captured here, and the callback built below receives the
                    // whole list.
                    if (!hierarchyList.isEmpty()) {
                        ViewHierarchy hierarchy = (ViewHierarchy) hierarchyList.get(0);
                        // Under low memory nothing is captured and lambdaTask is not finished on
                        // this path either.
                        if (!MemoryUtils.isLowMemory(activityRef)) {
                            ErrorLogger.info("IBG-BR", "staring capture viewHierarchy: " + hierarchy.name);
                            View view = hierarchy.view;
                            if (view instanceof ViewGroup) {
                                // Hide visible children while capturing the container itself, then show them again.
                                ViewGroup viewGroup = (ViewGroup) view;
                                int childCount = viewGroup.getChildCount();
                                // Records which children were VISIBLE (0) before they are set
                                // INVISIBLE (4), so only those are restored afterwards. For
                                // example, with children [VISIBLE, GONE], only child 0 is hidden
                                // and then shown again.
                                boolean[] wasVisible = new boolean[childCount];
                                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                                    if (viewGroup.getChildAt(index).getVisibility() == 0) {
                                        wasVisible[index] = true;
                                        viewGroup.getChildAt(index).setVisibility(4);
                                    } else {
                                        wasVisible[index] = false;
                                    }
                                }
                                bitmap = ViewCaptureUtils.captureView(hierarchy);
                                // The container is read again from the hierarchy for the restore
                                // loop, which runs over the count taken before capture.
                                viewGroup = (ViewGroup) hierarchy.view;
                                for (int i = 0; i < childCount; i++) {
                                    if (wasVisible[i]) {
                                        viewGroup.getChildAt(i).setVisibility(0);
                                    }
                                }
                            } else {
                                bitmap = ViewCaptureUtils.captureView(hierarchy);
                            }
                            hierarchy.bitmap = bitmap;
                            ErrorLogger.info("IBG-BR", "capture viewHierarchy done successfully: " + hierarchy.name);
                            app.ui2.ScreenshotCaptureCallback screenshotCaptureCallback = new app.ui2.ScreenshotCaptureCallback(task, activityRef, hierarchyList, lambdaTask, 1);
                            // The captured hierarchy and its callback are handed to the IO
                            // executor as a type-10 DispatchTask, keeping that work off the
                            // current thread.
                            IoExecutor.execute(new DispatchTask(task, hierarchy, screenshotCaptureCallback, 10));
                        }
                    } else {
                        lambdaTask.finish();
                    }
                }
                break;
            case 4:
                CacheStore cache = (CacheStore) this.target;
                Descriptor cacheDescriptor = (Descriptor) this.argument;
                Map cacheData = (Map) this.extra;
                TaskCompletionSource taskSource2 = (TaskCompletionSource) this.context;

                cache.getClass();

                try {
                    // Same completion pattern as case 2, applied to the cache backend.
                    cache.backend.put(cacheDescriptor, cacheData);
                    taskSource2.setResult(null);
                } catch (RuntimeException failure) {
                    taskSource2.setException(failure);
                }
                break;
            case 5:
                // Passes the manager, request, response callback and listener straight through;
                // this case does nothing else.
                NetworkManager.a((NetworkManager) this.target, (Request) this.argument, (ResponseCallback) this.extra, (ActionListener) this.context);
                break;
            case 6:
                Event event = (Event) this.argument;
                String backendName = event.backendName;
                ResultCallback resultCallback = (ResultCallback) this.extra;
                EncodedPayload payload = (EncodedPayload) this.context;
                TransportRuntime runtime = (TransportRuntime) this.target;
                runtime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    // The backend is looked up by the event's backendName; an unregistered name
                    // reaches the callback as an IllegalArgumentException, and nothing is
                    // scheduled.
                    TransportBackend backend = runtime.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        resultCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the payload before it enters the critical section,
                        // and the callback gets null only after runCriticalSection returns.
                        EncodedPayload decorated = ((PayloadEncoder) backend).decorate(payload);
                        Scheduler guard = runtime.guard;
                        DispatchTask2 criticalTask = new DispatchTask2(runtime, event, decorated, 7);
                        ((EventModule) guard).runCriticalSection(criticalTask);
                        resultCallback.onSchedule(null);
                    }
                } catch (Exception schedulingError) {
                    // Any Exception raised in the try, whether from the lookup, decorate or the
                    // critical section, is logged and passed to the callback.
                    logger.warning("Error scheduling event " + schedulingError.getMessage());
                    resultCallback.onSchedule(schedulingError);
                }
                break;
            case 7:
                ClickListenerAdapter adapter = (ClickListenerAdapter) this.target;
                Surface surface = (Surface) this.argument;
                LogStore logStore = (LogStore) this.extra;
                ScrollListener descriptor = (ScrollListener) this.context;
                adapter.getClass();
                android.support.v4.media.session.b_2.a("TextureViewImpl", "Safe to release surface.");
                DispatchTask2 task2 = adapter.pendingTask;
                // The pending task is cancelled and cleared before the surface is released.
                if (task2 != null) {
                    task2.cancelPendingFuture();
                    adapter.pendingTask = null;
                }
                surface.release();
                // The adapter's fields are cleared only if they are still the same instances
                // captured for this task, so replacements set since then are kept.
                if (adapter.logStore == logStore) {
                    adapter.logStore = null;
                }
                if (adapter.scrollListener == descriptor) {
                    adapter.scrollListener = null;
                    break;
                }
                break;
            case 8:
                Bitmap stepBitmap = (Bitmap) this.context;
                String stepLabel = (String) this.extra;
                ((SessionTracker) this.target).getClass();
                SessionEvent sessionEvent = (SessionEvent) this.argument;
                ErrorLogger.debug("IBG-Core", "Saving bitmap for user step step" + sessionEvent.stepIndex);
                try {
                    // The file name is built from the step index, so stepIndex 3 is saved as
                    // "step3" in the storage directory.
                    Uri createFile = ImageLoaderUtils.saveImage(stepBitmap, PrefsFactory.getInstance().getStorageDirectory(), "step" + sessionEvent.stepIndex);
                    String name = createFile.getLastPathSegment();
                    // The saved file's last path segment and the step label are attached to the
                    // event through a type-7 ActionBarController.
                    ActionBarController sessionRecorder = new ActionBarController(7);
                    sessionRecorder.fileName = name;
                    sessionRecorder.stepName = stepLabel;
                    sessionEvent.attachment = sessionRecorder;
                    if (createFile.getPath() != null) {
                        ThemeUtils.encryptOnLegacyDevices(createFile.getPath());
                    }
                    // flush runs both after a successful save and in the catch block, so the
                    // tracker is flushed on either outcome.
                    SessionTracker.flush();
                } catch (Throwable throwable) {
                    ErrorLogger.error("IBG-Core", "capturing VisualUserStep failed error: " + throwable.getMessage());
                    SessionTracker.flush();
                    // Failures are reported under one of three codes: OutOfMemoryError gives
                    // "582"; other non-IO errors give "583"; IOException is classified below.
                    if (throwable instanceof OutOfMemoryError) {
                        ErrorReporter.INSTANCE.report(new ErrorEvent("582", throwable));
                        break;
                    } else if (throwable instanceof IOException) {
                        IOException ioException = (IOException) throwable;
                        // An ENOSPC errno in the cause goes straight to "581". Otherwise free
                        // storage is compared with the size of the bitmap as a PNG at quality 70:
                        // with 10 MB free and a 2 MB image the report is "583", and with 1 MB free
                        // it falls through to "581".
                        if (!(ioException.getCause() instanceof ErrnoException)
                                || ((ErrnoException) ioException.getCause()).errno != OsConstants.ENOSPC) {
                            // Enough free space for the image means the failure was not caused by a full disk.
                            long availableStorage = AppIdentifier.getAvailableStorage();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            stepBitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
                            if (availableStorage > byteArrayOutputStream.size()) {
                                ErrorReporter.INSTANCE.report(new ErrorEvent("583", ioException));
                                break;
                            }
                        }
                        ErrorReporter.INSTANCE.report(new ErrorEvent("581", ioException));
                        break;
                    } else {
                        ErrorReporter.INSTANCE.report(new ErrorEvent("583", throwable));
                        break;
                    }
                }
                break;
            case 9:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                // If the weakly held activity has been collected, nothing happens, and
                // resultFuture is not touched by this case.
                Activity activity = (Activity) ((WeakReference) this.argument).get();
                SessionEvent sessionEvent2 = (SessionEvent) this.extra;
                ResultFuture resultFuture = (ResultFuture) this.context;
                sessionTracker.getClass();
                if (activity != null) {
                    ScreenshotExecTask screenshotTask = (ScreenshotExecTask) PrefsFactory.screenshotTask.getValue();
                    Activity screenshotActivity = (Activity) ((WeakReference) this.argument).get();
                    Activity stepActivity = (Activity) ((WeakReference) this.argument).get();
                    String screenName = SessionTracker.getScreenName(stepActivity);

                    // The screen capture is stored on the event before the screenshot acquisition
                    // starts.
                    sessionEvent2.screenshot = ScreenUtils.captureScreen(stepActivity);
                    Handle stepContext = new Handle(2, screenshotActivity, new n_2(sessionTracker, sessionEvent2, screenName, resultFuture, 6));
                    CaptureDependencies acquisition = N2_2.m(stepContext);
                    // When screenshot capture is disabled, the acquisition's callback fails with a
                    // ReproException instead of capturing, so the flow still reaches its failure
                    // path.
                    if (!screenshotTask.isEnabled()) {
                        ReproException disabled = new ReproException("Repro screenshots capturing is disabled for all report types or feature not available");
                        acquisition.callback.onFailure(disabled);
                    } else {
                        screenshotTask.capturer.capture(acquisition);
                    }
                }
                break;
            case 10:
                RedeemAnimatorListener callbackListener = (RedeemAnimatorListener) this.target;
                String currentFilename = (String) ((AtomicMarkableReference) callbackListener.userIdReference).getReference();
                String sessionPath = (String) this.extra;
                MetadataStore store2 = (MetadataStore) callbackListener.store;

                // The user-data file is written only when the reference holds a user id.
                if (currentFilename != null) {
                    String userId = (String) ((AtomicMarkableReference) callbackListener.userIdReference).getReference();
                    // The file is resolved under the session path and holds a JSON object with a
                    // single userId entry, written with MetadataStore.CHARSET.
                    File userDataFile = store2.fileStore.resolveFile(sessionPath, "user-data");

                    BufferedWriter bufferedWriter = null;
                    try {
                        MetadataJson userInfo = new MetadataJson();
                        userInfo.put("userId", userId);
                        String writeString = userInfo.toString();

                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), MetadataStore.CHARSET));

                        bufferedWriter.write(writeString);
                        bufferedWriter.flush();
                    } catch (Exception min) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", min);
                    } finally {
                        Streams.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }

                Map keyValues2 = (Map) this.argument;
                // Custom keys are written only when the map has entries; false is passed as the
                // third flag.
                if (!keyValues2.isEmpty()) {
                    store2.writeKeys(sessionPath, keyValues2, false);
                }

                List rolloutAssignments3 = (List) this.context;
                // Rollout state is written only for a non-empty list.
                if (!rolloutAssignments3.isEmpty()) {
                    File rolloutsStateFile = store2.fileStore.resolveFile(sessionPath, "rollouts-state");

                    if (rolloutAssignments3.isEmpty()) {
                        MetadataStore.deleteFile(rolloutsStateFile);
                    } else {
                        BufferedWriter bufferedWriter2 = null;
                        try {
                            String minRolloutsState = MetadataStore.encodeRollouts(rolloutAssignments3);

                            bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsStateFile), MetadataStore.CHARSET));
                            bufferedWriter2.write(minRolloutsState);
                            bufferedWriter2.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            MetadataStore.deleteFile(rolloutsStateFile);
                        } finally {
                            Streams.closeOrLog(bufferedWriter2, "Failed to close rollouts state file.");
                        }
                    }
                }
                break;
            case 11:
                ResponseHolder reqeustEntry2 = (ResponseHolder) this.target;
                Dispatcher dispatcher2 = (Dispatcher) this.argument;
                // Dispatches using the holder's code, with the payload from extra and the handler
                // from context.
                dispatcher2.dispatch(reqeustEntry2.code, (Payload) this.extra, (CallbackHandler) this.context);
                break;
            case 12:
                ButtonHolder buttonHolder = (ButtonHolder) this.target;
                buttonHolder.getClass();
                ViewGroup container2 = (ViewGroup) this.argument;
                // Passing the current child count as the index adds the button after every
                // existing child, drawing it on top.
                int childCount2 = container2.getChildCount();
                // Android constants: -2 is WRAP_CONTENT and 81 is Gravity.BOTTOM |
                // CENTER_HORIZONTAL, which pins the button to the bottom centre.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 81);
                params.setMargins(0, 0, 0, 20);
                if (ViewMetrics.hasNavigationBar((Activity) this.context)) {
                    // With a navigation bar, its height is added to the 20 px margin; a 48 px bar
                    // gives a bottom margin of 68.
                    params.bottomMargin = ViewMetrics.getNavigationBarHeight((Activity) this.context) + params.bottomMargin;
                }
                ImageButton button = (ImageButton) this.extra;
                container2.addView(button, childCount2, params);
                // The holder is marked attached, and the button is kept only through a
                // WeakReference so the holder does not keep it alive.
                buttonHolder.attached = true;

                button.setOnClickListener(new SwitchClickListener(buttonHolder, 1, (Activity) this.context));
                buttonHolder.buttonRef = new WeakReference<>(button);
                break;
            case 13:
                n_2 requestsView = (n_2) this.target;
                String tablet = (String) this.extra;
                ExecMode process1 = (ExecMode) this.context;
                Throwable error = (Throwable) this.argument;
                // A rate-limit error stores its retryAfter as the crashes rate-limit time and runs
                // a CacheJsonTask for the given string through ExecMode, then logs the limit at
                // debug level.
                if (error instanceof RateLimitException) {
                    RateLimitException query1 = (RateLimitException) error;
                    ((AnrReporter) requestsView.e).setCrashesRateLimitedUntil(query1.retryAfter);
                    ExecutionHolder callback = (ExecutionHolder) requestsView.b;
                    callback.getClass();
                    process1.runVoid(new CacheJsonTask(callback, tablet, 0));
                    ErrorLogger.debug("IBG-CR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", Arrays.copyOf(new Object[]{"Crashes"}, 1)));
                    break;
                } else {
                    // For any other error the message stays null when the error or its message is
                    // null, and the error is logged with that text.
                    if (error != null) {
                        errorMessage = error.getMessage();
                    }
                    InstabugErrorLogger.logError("Reporting early crash got an error " + errorMessage, "IBG-CR", error);
                    break;
                }
            case 14:
                View view = (View) this.target;
                // The view is detached from any current parent first, because Android's addView
                // throws IllegalStateException for a view that already has one.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ((ViewGroup) ((Activity) this.context).getWindow().getDecorView()).addView(view, (FrameLayout.LayoutParams) this.argument);
                // The task is posted through the view 100 ms after it is attached to the decor
                // view.
                view.postDelayed((app.dispatch3.DispatchTask) this.extra, 100L);
                break;
            case 15:
                SessionTask sessionPath2 = (SessionTask) this.target;
                ViewRef viewRef = (ViewRef) sessionPath2.tertiary;
                viewRef.getClass();
                Bitmap avatar = (Bitmap) this.extra;
                // Without an avatar bitmap the image view keeps its background; with one, the
                // background is cleared (resource 0) and the bitmap is shown.
                if (avatar != null) {
                    CircularImageView imageView = (CircularImageView) this.argument;
                    imageView.setBackgroundResource(0);
                    imageView.setImageBitmap(avatar);
                }
                // An unloaded ViewRef triggers fetch; a loaded one makes the context view VISIBLE
                // (0) if it is not already.
                if (!viewRef.loaded) {
                    viewRef.fetch();
                    break;
                } else {
                    View configData = (View) this.context;
                    if (configData.getVisibility() != 0) {
                        configData.setVisibility(0);
                        break;
                    }
                }
                break;
            case 16:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbackHolder) this.target).callback).onCaptureCompleted((CameraCaptureSession) this.argument, (CaptureRequest) this.extra, (TotalCaptureResult) this.context);
                break;
            case 17:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbackHolder) this.target).callback).onCaptureProgressed((CameraCaptureSession) this.argument, (CaptureRequest) this.extra, (CaptureResult) this.context);
                break;
            case 18:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbackHolder) this.target).callback).onCaptureFailed((CameraCaptureSession) this.argument, (CaptureRequest) this.extra, (CaptureFailure) this.context);
                break;
            default:
                // Reached for any taskType without its own case.
                ConversationAdapter adapterRef = (ConversationAdapter) this.target;
                adapterRef.getClass();
                ChatGroup sharedVm = (ChatGroup) this.argument;
                ChatMessage lastMessage = sharedVm.getLastMessage();
                // The image is loaded only when a last message exists and carries an imageUrl,
                // using extra as the Context and delivering the result to the view holder through
                // a type-21 RectsHolder.
                if ((lastMessage != null ? lastMessage.imageUrl : null) != null) {
                    ChatMessage lastMessage2 = sharedVm.getLastMessage();
                    if (lastMessage2 != null) {
                        imageUrl = lastMessage2.imageUrl;
                    }
                    AttachmentType defaultAvatarRes = AttachmentType.IMAGE;
                    ConversationViewHolder loading = (ConversationViewHolder) this.context;
                    RectsHolder callbackObj = new RectsHolder(21, loading);
                    ImageLoaderUtils.loadImage((Context) this.extra, imageUrl, callbackObj);
                    break;
                } else {
                    break;
                }
        }
    }
}
