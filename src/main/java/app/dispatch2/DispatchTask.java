/*
 * Runs one of many unrelated actions on a pool or handler thread, chosen by the int kind given at
 * construction and applied to the two stored objects. The run method switches on kind: values 0 to
 * 28 each have their own case, and any other value falls through to the default branch. Each
 * branch casts target and payload to the types it needs, so a task built with the wrong pair fails
 * with ClassCastException only when it runs. Six kinds hand off to private helpers that share the
 * same fields; the rest do their work inline. Several branches convert any Throwable into a
 * failure value and log or report it, while others let exceptions escape from run.
 */
package app.dispatch2;

import app.runner.EmailCallback;
import app.runner.EmojiTypefaceHolder;
import app.runner.GlideTargetCallback;

import app.bridge.MultiplexHandler;

import app.camera.CameraOptionsBuilder;
import app.camera.CameraSelection;
import app.camera.FrameAnalysis;
import app.camera.PreviewUseCase;
import common.ScrollListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.futures.PendingResult;

import app.wrapper.AppContextProvider;
import app.wrapper.SessionConfig;

import app.timeline.TimelinePeriod;
import app.timeline.TimelineSnapshot;

import app.hubevents.HubEvent;

import app.mediacommon.MediaChecks;
import app.mediacommon.MediaUtil;

import app.uitraces.AppVersionStore;

import app.playbackupdates.ObserverWrapper;

import app.player.FrameCallbackListener;
import app.player.MeasurementService;
import app.player.PlaybackFailure;
import app.player.PlaybackToken;
import app.player.PlaybackWorker;
import app.player.PlayerController;
import app.player.PlaylistTimeline;
import app.player.SessionTimer;
import app.player.TextureListener;

import app.components.DeferredProvider;
import app.components.LazyValueSet;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

import app.hub.DirectoryOperation;
import app.hub.HubController;
import app.logstore.LogStore;
import app.logstore.DataHubDirectory;

import app.logstore.HubStoreTask;
import app.hubconfig.HubSettings;

import app.corestate.CoreState;
import app.corestate.DirectoryState;

import app.storage.StorageDirs;

import app.files.FileAction;
import app.hub.FileSelector;
import app.files.CheckedFile;

import app.logging.CoreLog;

import app.threading.Priority;
import app.concurrent2.ResultFuture;

import app.futurebase.FutureBase;

import app.video.VideoEventTask;
import app.video.VideoFrameInfo;
import app.video.VideoRenderer;

import app.videolistener.RendererListener;

import app.fonts.FontCallback;

import announcement.Announcement;
import survey.announcements.AnnouncementManager;

import app.jobs.JobRegistry;
import app.jobs.JobRequest;
import app.jobs.JobSession;
import app.jobentries.JobEntry;

import app.uitraces.CpMilaTiaHandler;
import app.uitraces.NativeMilaTiaHandler;

import app.session.RunningSession;

import app.carwash.ScanFragment;
import app.scanner.ScannerFragment;
import app.cameralifecycle.CameraProvider;
import app.ui.binding.MapBinding;
import tracking.AppTracker;
import app.preview.PreviewBuilder;

import app.scheduling.ActivityTask;
import app.scheduling.TaskScheduler;
import app.core2.TaskCallback;

import app.appstate.EventTransition;

import channels.EventSink;
import app.sinks.FlowEventSink;

import velretia.ActiveFlowTracker;
import app.flows.config.VelreTiaSettings;

import app.components.SdkCore;

import app.events.BackgroundEvent;
import app.events.ForegroundEvent;
import app.events.TimestampedEvent;

import app.concurrent2.NamedThreadFactory;
import app.concurrent2.InterruptingNetworkExecutor;

import app.surface.SurfaceSession;

import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.lang.ValuePair;

import app.collections.IterableSizes;

import app.util.ActiveFlowsLocator;
import app.util.ErrorLogger;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;

import app.logging.LoggerExtensions;

import app.source.PeriodId;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEvent;

import app.traces.TraceConfigHandler;
import app.tracekeys.TraceKeys;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;

import androidx.camera.core.impl.FrameAnalysisConfig;
import androidx.camera.core.impl.P_2;
import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.crash.CrashPlugin;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * {@link Runnable} that performs one of several tasks on {@code target} and
 * {@code payload}, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 match explicit cases, and every other value, including
     * negatives, runs the default native session-trace branch.
     */
    public final int kind;
    /**
     * The object the chosen action works on. Its required type depends entirely on kind, and
     * nothing checks it before run casts it.
     */
    public final Object target;
    /**
     * Second argument of the action, also cast per kind. A null is tolerated only where a branch
     * checks for it, as case 4 does for its runnable and case 25 for its list.
     */
    public final Object payload;

    /**
     * The parameter order is target, kind, payload, which differs from the field order. The values
     * are stored unchecked, so a bad combination only shows up when run executes.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 11: delivers a queued player message on the current thread and marks it delivered
     * afterwards.
     */
    private void deliverMessage() {
        final SessionTimer sessionTimer = (SessionTimer) payload;
        ((PlaybackWorker) target).getClass();
        try {
            // The empty synchronized block only acquires and releases the timer's monitor.
            // Delivery therefore waits until any thread holding that lock leaves it, and writes
            // made under the lock become visible here.
            synchronized (sessionTimer) {
                // Waits for any other holder of the message's lock.
            }
            // The inner finally marks the message delivered whether the handler returns normally
            // or throws.
            try {
                sessionTimer.handler.deliver(sessionTimer.messageType, sessionTimer.messagePayload);
            } finally {
                sessionTimer.markDelivered(true);
            }
        } catch (PlaybackFailure e) {
            // Only PlaybackFailure is caught. It is logged and rethrown wrapped in an unchecked
            // exception, so the failure still leaves run; other runtime exceptions pass through
            // without this log.
            MediaChecks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 13: installs the provider into a deferred holder that may be filled once. A holder
     * whose delegate is no longer the EMPTY marker is rejected with IllegalStateException.
     */
    private void provideValue() {
        final DeferredProvider holder = (DeferredProvider) target;
        final ValueProvider provider = (ValueProvider) payload;
        if (holder.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        final ProviderHandler handler;
        // Under the holder's lock, the pending handler is taken and cleared and the delegate is
        // set together, so other code locking the holder sees either the old pair or the new one.
        synchronized (holder) {
            handler = holder.handler;
            holder.handler = null;
            holder.delegate = provider;
        }
        // The captured handler is called after the lock is released, so its work does not run
        // while this thread holds the holder's monitor.
        handler.handle(provider);
    }

    /**
     * Kind 14: adds a provider to a lazily built set. While values is null, the provider is queued
     * in pendingProviders; once values exists, the provider's get() is evaluated immediately and
     * its result is added.
     */
    private void enqueueValue() {
        final LazyValueSet valueSet = (LazyValueSet) target;
        final ValueProvider provider = (ValueProvider) payload;
        // The null check and the add share one lock, so a provider cannot slip in while values is
        // switched from null to a collection.
        synchronized (valueSet) {
            if (valueSet.values == null) {
                valueSet.pendingProviders.add(provider);
            } else {
                valueSet.values.add(provider.get());
            }
        }
    }

    /**
     * Kind 22: sends an analytics event through the player reached from the listener holder's
     * texture listener.
     */
    private void reportEvent() {
        T1_2 listenerHolder = (T1_2) target;
        PlaybackToken token = (PlaybackToken) payload;
        // getClass throws NullPointerException for a null holder before the token is touched.
        listenerHolder.getClass();
        // Same empty-lock pattern as in message delivery: it waits for the token's current lock
        // holder, then continues.
        synchronized (token) {
            // Waits for any other holder of the token's lock.
        }
        TextureListener textureListener = (TextureListener) listenerHolder.c;
        int sdkInt = MediaUtil.sdkInt;
        AnalyticsCollector collector = textureListener.player.analyticsCollector;
        // The event time is computed for the queue tracker's current period first, then sent with
        // the fixed event id and a new event object.
        collector.sendEvent(collector.eventTimeFor((PeriodId) collector.queueTracker.currentPeriod), 1013, new AnalyticsEvent(2));
    }

    /**
     * Kind 24: chooses a key array from the trace key and applies it to the store under the
     * handler's lock. For example, "record_sdk_feature_trace" selects featureTraceKeys, and a
     * non-empty array is passed to applyKeys.
     */
    private void applyTraceConfig() {
        TraceConfigHandler this$0 = (TraceConfigHandler) target;
        String traceKey = (String) payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        synchronized (this$0.lock) {
            String[] strings;
            // traceKey must be non-null, because equals is called on it. Any unrecognised key
            // produces an empty array.
            if (traceKey.equals("record_sdk_launch_trace")) {
                strings = TraceKeys.launchTraceKeys;
            } else if (traceKey.equals("record_sdk_feature_trace")) {
                strings = TraceKeys.featureTraceKeys;
            } else {
                strings = new String[0];
            }
            // An empty array is turned into null so that one null check skips applyKeys, both for
            // unknown keys and for a recognised key whose configured array is empty.
            if (strings.length == 0) {
                strings = null;
            }
            if (strings != null) {
                this$0.store.applyKeys(strings);
            }
        }
    }

    /**
     * Kind 25: applies a list to the same store. It uses the same lock as kind 24, so the two
     * updates never interleave, and a null list does nothing.
     */
    private void applyFlagList() {
        TraceConfigHandler this$0 = (TraceConfigHandler) target;
        ArrayList list = (ArrayList) payload;
        synchronized (this$0.lock) {
            if (list != null) {
                this$0.store.applyList(list);
            }
        }
    }

    /**
     * Dispatches on kind. Every case returns after its own work, so no branch falls through into
     * the next.
     */
    @Override
    public void run() {
        switch (kind) {
            // Kind 0: reacts to an app-state transition. A null current event is ignored.
            case 0: {
                EventTransition transition = (EventTransition) target;
                AppStateObserver observer = (AppStateObserver) payload;
                TimestampedEvent event = (TimestampedEvent) transition.event;
                if (event != null) {
                    if (event instanceof ForegroundEvent) {
                        // Foreground events only signal the provided sink with Unit. A null sink
                        // skips the signal.
                        EventSink eventSink = (EventSink) observer.sinkProvider.get();
                        if (eventSink != null) {
                            eventSink.onEvent(Unit.INSTANCE);
                        }
                    } else if (event instanceof BackgroundEvent) {
                        BackgroundEvent backgroundEvent = (BackgroundEvent) event;
                        TimestampedEvent previous = (TimestampedEvent) transition.previous;
                        // A background event is forwarded only when there is no previous event or
                        // the previous one was foreground, so a background following another
                        // background is dropped.
                        if (previous == null || previous instanceof ForegroundEvent) {
                            // getClass throws NullPointerException for a missing owner before the
                            // sink lookup.
                            observer.owner.getClass();
                            Reference cached = ActiveFlowsLocator.cachedSink;
                            Object sink;
                            // Double-checked lazy creation. The weakly cached sink is read without
                            // a lock first. On a miss, the SdkCore class lock is taken and the
                            // cache is read again, so concurrent callers wait and reuse one sink
                            // instead of each creating their own.
                            if (cached == null || (sink = cached.get()) == null) {
                                synchronized (SdkCore.class) {
                                    Reference cachedAgain = ActiveFlowsLocator.cachedSink;
                                    if (cachedAgain == null || (sink = cachedAgain.get()) == null) {
                                        FlowEventSink created = null;
                                        ActiveFlowTracker tracker = ActiveFlowsLocator.activeFlowTracker();
                                        // A sink is built only when both the tracker and the
                                        // settings are available. Otherwise sink stays null,
                                        // nothing is cached, and the next background event tries
                                        // again.
                                        if (tracker != null) {
                                            VelreTiaSettings settings = ActiveFlowsLocator.velreTiaSettings();
                                            if (settings != null) {
                                                created = new FlowEventSink(tracker, settings, 1);
                                            }
                                        }
                                        if (created != null) {
                                            // The cache holds the sink through a WeakReference, so
                                            // once no strong reference remains it can be collected
                                            // and is rebuilt on a later miss.
                                            ActiveFlowsLocator.cachedSink = new WeakReference<>(created);
                                        }
                                        sink = created;
                                    }
                                }
                            }
                            EventSink flowSink = (EventSink) sink;
                            if (flowSink != null) {
                                // The sink receives the background event paired with the previous
                                // event, which is null or a foreground event.
                                flowSink.onEvent(new ValuePair(backgroundEvent, previous));
                            }
                        }
                    }
                }
                return;
            }
            // Kind 1: stamps or clears view tags. A key of -1 disables its step. For example, with
            // startTagKey 5 and endTagKey -1, each view gets tag 5 set to the current
            // System.nanoTime and no tag is cleared.
            case 1: {
                AppVersionStore this$0 = (AppVersionStore) target;
                int startTagKey = this$0.startTagKey;
                View[] views = (View[]) payload;
                if (startTagKey != -1) {
                    for (View view : views) {
                        view.setTag(this$0.startTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (this$0.endTagKey != -1) {
                    for (View view : views) {
                        // The end-key pass runs after the start-key pass, so if both keys were
                        // equal the tag would end up null.
                        view.setTag(this$0.endTagKey, null);
                    }
                }
                return;
            }
            // Kind 2: wraps the activity in an ActivityTask with a fresh callback and submits it
            // to the scheduler's executor. The work runs asynchronously, and this branch returns
            // without waiting for it.
            case 2: {
                TaskScheduler this$0 = (TaskScheduler) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Activity activity = (Activity) payload;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                TaskCallback callback = new TaskCallback(0);
                ActivityTask task = new ActivityTask(this$0, activity, this$0, activity, callback, 0);
                this$0.executor.execute(task);
                return;
            }
            // Kind 3: body of a thread created by the named factory. It runs the payload at
            // priority 10, the platform's background priority.
            case 3: {
                Runnable runnable = (Runnable) payload;
                NamedThreadFactory this$0 = (NamedThreadFactory) target;
                this$0.getClass();
                try {
                    android.os.Process.setThreadPriority(10);
                    runnable.run();
                } catch (Throwable e10) {
                    ErrorLogger.logMessage("IBG-Core", "Creating new thread (" + this$0.namePrefix + ") threw an exception: " + e10);
                }
                return;
            }
            // Kind 4: records the current thread as the executor's worker while the runnable runs
            // and clears it when the runnable returns, which gives the executor a thread reference
            // for the duration. A null runnable only sets and clears the field.
            case 4: {
                InterruptingNetworkExecutor this$0 = (InterruptingNetworkExecutor) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.worker = Thread.currentThread();
                Runnable runnable = (Runnable) payload;
                if (runnable != null) {
                    runnable.run();
                }
                this$0.worker = null;
                return;
            }
            // Kind 5: starts the activity described by the intent from the target activity.
            case 5: {
                Activity activity = (Activity) target;
                Intent newIntent = (Intent) payload;
                activity.startActivity(newIntent);
                return;
            }
            // Kind 6: forwards the surface request to the preview's surface provider.
            case 6: {
                androidx.camera.core.Preview.SurfaceProvider this$0 = (androidx.camera.core.Preview.SurfaceProvider) target;
                androidx.camera.core.SurfaceRequest mScrollListener = (androidx.camera.core.SurfaceRequest) payload;
                this$0.onSurfaceRequested(mScrollListener);
                return;
            }
            // Kind 7: ends a surface session. The current request and target are cleared only when
            // the payload is the same instance as the current request, compared by reference, so a
            // release for an older request leaves a newer one in place.
            case 7: {
                SurfaceSession this$0 = (SurfaceSession) target;
                ScrollListener currentRequest = this$0.currentRequest;
                if (currentRequest != null && currentRequest == (ScrollListener) payload) {
                    this$0.currentRequest = null;
                    this$0.currentTarget = null;
                }
                // The release callback is run at most once per assignment, because it is nulled
                // right after release.
                GlideTargetCallback glideTargetCallback = this$0.releaseCallback;
                if (glideTargetCallback != null) {
                    glideTargetCallback.release();
                    this$0.releaseCallback = null;
                }
                return;
            }
            // Kind 8: reports the job as finished. The false argument tells the system not to
            // reschedule it.
            case 8: {
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            }
            // Kind 9: passes the plugin and session config to a static helper.
            case 9:
                CrashPlugin.b((CrashPlugin) target, (SessionConfig) payload);
                return;
            // Kind 10: merges a playback-info update. Acknowledged operations are subtracted from
            // pendingCount, and the update is applied only when the count reaches zero. For
            // example, pending 3 with ack 2 leaves 1 and nothing is applied; a later ack of 1
            // reaches 0 and applies.
            case 10: {
                PlayerController this$0 = (PlayerController) target;
                ObserverWrapper mObserverWrapper = (ObserverWrapper) payload;
                int remaining = this$0.pendingCount -= mObserverWrapper.ackCount;
                // A discontinuity is remembered in pendingPosition and pendingFlag, so it survives
                // updates that arrive before the count reaches zero.
                if (mObserverWrapper.hasDiscontinuity) {
                    this$0.pendingPosition = mObserverWrapper.discontinuityReason;
                    this$0.pendingFlag = true;
                }
                if (remaining == 0) {
                    TimelineSnapshot timeline = ((FrameCallbackListener) mObserverWrapper.frameCallback).timeline;
                    // When the timeline goes from non-empty to empty, the window index is reset to
                    // -1 and the position to 0.
                    if (!this$0.player.timeline.isEmpty() && timeline.isEmpty()) {
                        this$0.currentWindowIndex = -1;
                        this$0.currentPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Each period of the new timeline is copied into the measurement at the
                        // same index. checkState requires the two lists to have the same length.
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).periods);
                        MediaChecks.checkState(asList.size() == this$0.measurements.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((MeasurementService) this$0.measurements.get(i3)).timelineRef = (TimelineSnapshot) asList.get(i3);
                        }
                    }
                    // With a pending discontinuity, the change counts as real unless the media
                    // item equals the player's current one and the position matches exactly.
                    boolean changed = true;
                    long contentStartPositionMs;
                    if (this$0.pendingFlag) {
                        if (((FrameCallbackListener) mObserverWrapper.frameCallback).mediaItem.equals(this$0.player.mediaItem)
                                && ((FrameCallbackListener) mObserverWrapper.frameCallback).positionMs == this$0.player.position) {
                            changed = false;
                        }
                        if (changed) {
                            // For non-ad content on a non-empty timeline, the start position is
                            // shifted by the period's offset in its window. For example,
                            // positionMs 2000 with positionInWindow 500 gives 2500. Otherwise the
                            // raw position is used.
                            if (!timeline.isEmpty() && !((FrameCallbackListener) mObserverWrapper.frameCallback).mediaItem.isAd()) {
                                FrameCallbackListener frameCallbackListener = (FrameCallbackListener) mObserverWrapper.frameCallback;
                                PeriodId mediaItem = frameCallbackListener.mediaItem;
                                long positionMs = frameCallbackListener.positionMs;
                                Object uid = mediaItem.uid;
                                TimelinePeriod period = this$0.period;
                                timeline.getPeriod(uid, period);
                                contentStartPositionMs = positionMs + period.positionInWindow;
                            } else {
                                contentStartPositionMs = ((FrameCallbackListener) mObserverWrapper.frameCallback).positionMs;
                            }
                        } else {
                            // The same sentinel constant is passed whenever no position change is
                            // reported, in both this branch and the no-discontinuity branch.
                            contentStartPositionMs = -9223372036854775807L;
                        }
                    } else {
                        contentStartPositionMs = -9223372036854775807L;
                        changed = false;
                    }
                    // Only the flag is reset before applying. pendingPosition keeps its value
                    // until the next discontinuity overwrites it.
                    this$0.pendingFlag = false;
                    this$0.applyUpdate((FrameCallbackListener) mObserverWrapper.frameCallback, 1, changed, this$0.pendingPosition, contentStartPositionMs, -1, false);
                }
                return;
            }
            // Kinds 11, 13 and 14 delegate to the private helpers above.
            case 11:
                deliverMessage();
                return;
            // Kind 12: passes the view and bitmap to a static helper on PlayerView.
            case 12:
                PlayerView.a((PlayerView) target, (Bitmap) payload);
                return;
            case 13:
                provideValue();
                return;
            case 14:
                enqueueValue();
                return;
            // Kind 15: fans a hub event out to every registered LogStore. Stores of type 0 get a
            // task of kind 7, and all other types get kind 8. Stores that are not LogStore
            // instances are skipped.
            case 15: {
                HubController hubController = (HubController) target;
                HubEvent event = (HubEvent) payload;
                Intrinsics.checkNotNullParameter(event, "$event");
                Object result;
                try {
                    CoreLog.verbose("[Hub] Controller received new event " + event);
                    CoreLog.info("[Hub] Delegating event to registered stores ...", "IBG-Core");
                    Iterable stores = hubController.stores;
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : stores) {
                        if (obj instanceof LogStore) {
                            arrayList.add(obj);
                        }
                    }
                    for (LogStore hubDataStore : (ArrayList<LogStore>) arrayList) {
                        switch (hubDataStore.storeType) {
                            case 0:
                                Intrinsics.checkNotNullParameter(event, "event");
                                hubDataStore.postTask(new HubStoreTask(hubDataStore, 7, event));
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(event, "event");
                                hubDataStore.postTask(new HubStoreTask(hubDataStore, 8, event));
                                break;
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = ResultHelper.failure(throwable);
                }
                // The result, whether Unit or a failure, is always handed to the reporter together
                // with the message.
                ErrorReporter.report(6, result, "[Hub] Error while delegating new event to hub data stores.", null);
                return;
            }
            // Kind 16: initialises the hub for an ALID. It resolves a directory, creates and trims
            // it, initialises every store with it, and only then publishes it on the controller.
            case 16: {
                HubController hubController = (HubController) target;
                HubSettings settings = hubController.settings;
                String alid = (String) payload;
                Object result;
                try {
                    // concat throws NullPointerException for a null ALID, which the catch below
                    // turns into a reported failure.
                    CoreLog.verbose("[Hub] Hub is being initialized with ALID ".concat(alid));
                    settings.alid = alid;
                    settings.getClass();
                    int coreMarker = CoreState.marker;
                    DataHubDirectory hubDirectory;
                    Context context = AppContextProvider.getContext();
                    // A missing context, root directory or checked path each leaves hubDirectory
                    // null, which skips all directory work.
                    if (context != null) {
                        int directoryMarker = DirectoryState.marker;
                        File file = StorageDirs.hubRootDir(context);
                        if (file != null) {
                            CheckedFile storageDirectory = FileOperations.toPathOrNull(file);
                            if (storageDirectory != null) {
                                hubDirectory = new DataHubDirectory(storageDirectory, settings.alid);
                            } else {
                                hubDirectory = null;
                            }
                        } else {
                            hubDirectory = null;
                        }
                    } else {
                        hubDirectory = null;
                    }
                    if (hubDirectory != null) {
                        CoreLog.debug("[Hub] ALID directory is being created " + hubDirectory);
                        FileSelector createSelector = new FileSelector(3);
                        FileAction createAction = new FileAction(1);
                        new DirectoryOperation(createAction, 6, createSelector).apply(hubDirectory);
                        CoreLog.info("[Hub] Directories is being trimmed to 100 limit", "IBG-Core");
                        FileSelector trimSelector = new FileSelector(1);
                        FileAction trimAction = new FileAction(2);
                        new DirectoryOperation(trimAction, 6, trimSelector).apply(hubDirectory);
                        CoreLog.debug("[Hub] Registered stores is being initialized with " + hubDirectory);
                        Iterable stores = hubController.stores;
                        // The list is presized from the store count, falling back to 10 when the
                        // size is not known.
                        ArrayList arrayList = new ArrayList<>(IterableSizes.sizeOrDefault(stores, 10));
                        for (LogStore hubDataStore : (Iterable<LogStore>) stores) {
                            hubDataStore.getClass();
                            // Every store's init task is submitted before any result is awaited,
                            // so the tasks may run concurrently.
                            arrayList.add(hubDataStore.submitTask(new HubStoreTask(hubDataStore, 5, hubDirectory)));
                        }
                        for (Future future : (ArrayList<Future>) arrayList) {
                            // get blocks until each store finishes, in submission order. An
                            // exception from any task is rethrown here and caught below, so the
                            // directory is not assigned.
                            future.get();
                        }
                    } else {
                        CoreLog.error("[Hub] Directory creation produced null.", "IBG-Core");
                        hubDirectory = null;
                    }
                    // The directory is published only after all stores have completed. When
                    // creation produced null, null is stored.
                    hubController.directory = hubDirectory;
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = ResultHelper.failure(throwable);
                }
                ErrorReporter.report(6, result, "[Hub] Error while initializing hub controller.", null);
                return;
            }
            // Kind 17: sets up the camera for the scan fragment once the provider result is ready.
            // It builds a preview on the view's surface provider and a frame analyser, then binds
            // both to the fragment.
            case 17: {
                ScanFragment this$0 = (ScanFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.cameraProvider = (CameraProvider) ((PendingResult) payload).get();
                PreviewUseCase preview = new PreviewBuilder(1).build();
                MapBinding mapBinding = this$0.binding;
                if (mapBinding == null) {
                    // An uninitialised binding or cameraExecutor throws
                    // UninitializedPropertyAccessException before any camera use case is bound.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                preview.attachSurfaceProvider(((PreviewView) mapBinding.previewView).getSurfaceProvider());
                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                linkedHashSet.add(new androidx.camera.core.impl.LensFacingFilter(1));
                CameraSelection cameraSelection = new CameraSelection(linkedHashSet);
                CameraOptionsBuilder cameraOptionsBuilder = new CameraOptionsBuilder(0);
                FrameAnalysisConfig analysisConfig = new FrameAnalysisConfig(androidx.camera.core.impl.CameraOptions.a(cameraOptionsBuilder.config));
                P_2.e(analysisConfig);
                FrameAnalysis frameAnalysis = new FrameAnalysis(analysisConfig);
                // This mutable boolean is created once per setup and handed to the analyser
                // callback, so it persists across analysed frames.
                Ref.BooleanRef valueHolder = new Ref.BooleanRef();
                ExecutorService executorService = this$0.cameraExecutor;
                if (executorService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                frameAnalysis.setAnalyzer(executorService, new EmailCallback(this$0, 20, valueHolder));
                try {
                    CameraProvider cameraProvider = this$0.cameraProvider;
                    if (cameraProvider != null) {
                        // All existing use cases are unbound before the new ones are bound. A null
                        // provider skips both calls.
                        cameraProvider.unbindAll();
                    }
                    CameraProvider cameraProvider2 = this$0.cameraProvider;
                    if (cameraProvider2 != null) {
                        cameraProvider2.bind(this$0, cameraSelection, preview, frameAnalysis);
                    }
                } catch (Exception e10) {
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.q(objArr);
                }
                return;
            }
            // Kind 18: applies the priority's thread priority and, if present, its StrictMode
            // policy to the current thread, then runs the payload. Both settings remain on the
            // thread after the runnable returns.
            case 18: {
                Priority priority = (Priority) target;
                android.os.Process.setThreadPriority(priority.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = priority.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            }
            // Kind 19: runs the callable and completes the future held by the payload's bridge
            // with its value, or fails it with the thrown Exception. An Error escapes without
            // calling either method.
            case 19: {
                Callable callable = (Callable) target;
                FutureBase future = (ResultFuture) ((MultiplexHandler) payload).target;
                try {
                    future.complete(callable.call());
                } catch (Exception e10) {
                    future.fail(e10);
                }
                return;
            }
            // Kind 20: same camera setup as kind 17, for the scanner fragment. The only difference
            // is the value passed to the analyser callback: 23 here, 20 there.
            case 20: {
                ScannerFragment this$0 = (ScannerFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.cameraProvider = (CameraProvider) ((PendingResult) payload).get();
                PreviewUseCase preview = new PreviewBuilder(1).build();
                MapBinding mapBinding = this$0.binding;
                if (mapBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                preview.attachSurfaceProvider(((PreviewView) mapBinding.previewView).getSurfaceProvider());
                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                linkedHashSet.add(new androidx.camera.core.impl.LensFacingFilter(1));
                CameraSelection cameraSelection = new CameraSelection(linkedHashSet);
                CameraOptionsBuilder cameraOptionsBuilder = new CameraOptionsBuilder(0);
                FrameAnalysisConfig analysisConfig = new FrameAnalysisConfig(androidx.camera.core.impl.CameraOptions.a(cameraOptionsBuilder.config));
                P_2.e(analysisConfig);
                FrameAnalysis frameAnalysis = new FrameAnalysis(analysisConfig);
                Ref.BooleanRef valueHolder = new Ref.BooleanRef();
                ExecutorService executorService = this$0.cameraExecutor;
                if (executorService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                frameAnalysis.setAnalyzer(executorService, new EmailCallback(this$0, 23, valueHolder));
                try {
                    CameraProvider cameraProvider = this$0.cameraProvider;
                    if (cameraProvider != null) {
                        cameraProvider.unbindAll();
                    }
                    CameraProvider cameraProvider2 = this$0.cameraProvider;
                    if (cameraProvider2 != null) {
                        cameraProvider2.bind(this$0, cameraSelection, preview, frameAnalysis);
                    }
                } catch (Exception e10) {
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.q(objArr);
                }
                return;
            }
            // Kind 21: hands the loaded typeface to the font callback.
            case 21:
                ((FontCallback) target).onFontLoaded((Typeface) payload);
                return;
            case 22:
                reportEvent();
                return;
            // Kind 23: posts a video event task with the frame info to the renderer dispatcher's
            // handler. When the dispatcher holds no handler, the frame info is not delivered.
            case 23: {
                VideoFrameInfo frameInfo = (VideoFrameInfo) payload;
                T1_2 dispatcher = ((VideoRenderer) ((RendererListener) target).renderer).eventDispatcher;
                Handler handler = (Handler) dispatcher.b;
                if (handler != null) {
                    handler.post(new VideoEventTask(dispatcher, frameInfo, 2));
                }
                return;
            }
            case 24:
                applyTraceConfig();
                return;
            case 25:
                applyFlagList();
                return;
            // Kind 26: blocks the current thread for the announcement's delay, converting seconds
            // to milliseconds, so 5 seconds sleeps 5000 ms, then shows the announcement.
            case 26: {
                Announcement announcement = (Announcement) payload;
                ((AnnouncementManager) target).getClass();
                try {
                    Thread.sleep(announcement.metadata.config.timing.delaySeconds * 1000L);
                    AnnouncementManager.showAnnouncement(announcement);
                } catch (InterruptedException e10) {
                    int type = announcement.type;
                    String message;
                    if (type == 101) {
                        message = "Something went wrong while scheduling update msg announcement";
                    } else {
                        if (type != 100) {
                            return;
                        }
                        message = "Something went wrong while scheduling what's new announcement";
                    }
                    ErrorLogger.logException("IBG-Surveys", message, e10);
                }
                return;
            }
            // Kind 27: marks the registry's job entry at the request's slot as done. The slot must
            // be a valid index into the entries list.
            case 27: {
                MultiplexHandler bridge = ((JobSession) target).bridge;
                JobRequest request = (JobRequest) payload;
                ((JobEntry) ((JobRegistry) bridge.target).state.entries.get(request.slot)).markDone(true);
                return;
            }
            // Kind 28: when the cp handler's settings are enabled, it passes the running session's
            // id to the trace handler for a new session.
            case 28: {
                CpMilaTiaHandler holder = (CpMilaTiaHandler) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                RunningSession runningSession = (RunningSession) payload;
                Object result;
                try {
                    if (holder.settings.isEnabled()) {
                        EmojiTypefaceHolder traceHandler = holder.traceHandler;
                        String sessionId = runningSession.id;
                        // A null session id throws here, and that exception is caught with
                        // everything else and logged.
                        Intrinsics.checkNotNullExpressionValue(sessionId, "runningSession.id");
                        traceHandler.handleNewSession(sessionId);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = ResultHelper.failure(throwable);
                }
                // The error is taken back out of the result value, so only failures are logged and
                // a success does nothing further.
                Throwable error = ResultUnwrapper.exceptionOf(result);
                if (error != null) {
                    LoggerExtensions.logError(holder.logger, "error while handling cp ui traces on new session start", error);
                }
                return;
            }
            // Default: the same flow as kind 28 for the native handler. It runs for every kind
            // value without its own case.
            default: {
                NativeMilaTiaHandler holder2 = (NativeMilaTiaHandler) target;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                RunningSession runningSession2 = (RunningSession) payload;
                Object result;
                try {
                    if (holder2.settings.isEnabled()) {
                        EmojiTypefaceHolder traceHandler = holder2.traceHandler;
                        String sessionId = runningSession2.id;
                        Intrinsics.checkNotNullExpressionValue(sessionId, "runningSession.id");
                        traceHandler.handleNewSession(sessionId);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = ResultHelper.failure(th2);
                }
                Throwable error = ResultUnwrapper.exceptionOf(result);
                if (error != null) {
                    LoggerExtensions.logError(holder2.logger, "error while handling native ui traces on new session start", error);
                }
                return;
            }
        }
    }

}
