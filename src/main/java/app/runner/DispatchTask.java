/*
 * Runs one of thirty numbered deferred actions, or a default launch-tracking action, against an
 * owner object and two arguments captured when the task is built. The constructor only stores the
 * four values; all work happens in run(), where kind selects a case that casts owner, arg1 and
 * arg2 to the types that case expects. The cases cover several areas: UI text and layout updates,
 * camera and surface callbacks, network and Retrofit callback forwarding, view-hierarchy image
 * saving and zipping for bug reports, screenshot saving, frustration reporting, and activity
 * launch classification. Kind 24 hands off to initEmojiFont, which loads the emoji font and wires
 * a shared executor into the loader. No state is shared between instances; each case reads and
 * writes only the objects it was given.
 */
package app.runner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.instabug.library.networkv2.NetworkManager;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;

import apm.UiTraceTracker;
import logging.ApmLogger;
import appstate.LaunchState;
import app.ui.binding.MapBinding;
import cache.CacheTask;
import cache.CrashCache;
import callbacks.ResultRunnable;
import camera.SessionHolder;
import capture.ImageCallback;
import capture.ImageSaved;
import capture.KeyboardHelper;
import capture.KeyboardListener;
import cards.Card;
import cards.CardViews;
import cards.Holder;
import checks.StateChecks;
import collect.ImmutableItems;
import collect.ItemList;
import collect.ListBuilder;
import common.CoreSettings;
import common.ScrollListener;
import app.ui.BaseActivity;
import app.lambda.DispatchLambda;
import app.dispatch4.ReplayConfigProvider;
import callbacks.ItemConsumer;
import coordination.Coordinator;
import display.Viewer;
import emoji.EmojiConfig;
import events.WindowEventInfo;
import execution.CacheExecMode;
import executors.TaskDispatcher;
import features.FeatureRequest;
import features.TrackerListener;
import files.FileUtils;
import access.FontLoaderState;
import fontload.LoaderCallbackWrapper;
import fontload.MetadataLoader;
import fonts.FontRequestResult;
import androidx.fragment.app.Fragment;
import frustration.FrustrationTracker;
import frustration.ReportCallback;
import frustration.ReportRunnable;
import frustration.TrackingTarget;
import hierarchy.ViewHierarchy;
import hierarchy.ViewHierarchyCollector;
import hierarchyfiles.ViewHierarchyUtils;
import holders.RectsHolder;
import app.features.TaggedHolder;
import impl.CameraSession;
import impl.Controller;
import inspector.ViewInspectorTask;
import app.tasks2.GalraRioState;
import items.Item;
import items.TraceResult;
import lambdas.IndexedRunnable;
import lang.Pair;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import tasks.LocationResultListener;
import media.LoadData;
import media.MediaEventListener;
import media.MediaId;
import model.AttachmentType;
import model.DispatchKey;
import player.PlayerSession;
import player.SpecialViewHolder;
import playback.PlayerBinding;
import app.concurrent2.IoExecutor;
import report.BugReport;
import diagnostics3.InstabugErrorLogger;
import app.callbacks2.CallbackRouter;
import kotlin.jvm.internal.Intrinsics;
import app.wrapper.ScheduleController;
import schedule.SkipActivity;
import screens.HostView;
import sheet.SheetHolder;
import sheet.SheetState;
import sheet.SheetViews;
import spans.TraceSpan;
import startup.LaunchTracker;
import state.StateHolder;
import app.state.StateKey;
import storage.DatabaseSession;
import surface.CameraState;
import surface.SurfaceOwner;
import surface.SurfaceState;
import surfacecompat.SurfaceControlCompat;
import sync.SyncGroupFactory;
import tasks.ImageCallbackTask;
import text.StringUtils;
import timing.Clock;
import timing.LaunchStage;
import timing.StageTiming;
import toggle.Switchable;
import trace.TraceHelper;
import trace.TraceLogger;
import tracking.Tracker;
import tracking.TrackerTask;
import transactions.TransactionFactory;
import app.utils.BitmapUtils;
import app.util.DimensionUtils;
import app.util.ErrorLogger;
import app.util.FontLoadCallback;
import util.FontRequester;
import app.util.ResultHelper;
import util.SessionState;
import video.MediaPlayer2;
import video.Presenter;

/**
 * A single Runnable type serves many call sites, so the meaning of owner, arg1 and arg2 depends
 * entirely on kind; a mismatched combination fails only when run() casts the values.
 */
public final class DispatchTask implements Runnable {
    /**
     * Receiver of the action, such as a presenter, tracker, holder or context, cast per case;
     * several cases reject null through a not-null check.
     */
    public final Object owner;
    /**
     * First argument; in the two-runnable cases (7 and 11) it is the branch taken when the owner's
     * flag is true.
     */
    public final Object arg1;
    /**
     * Second argument; in cases 7 and 11 it is the branch taken when the flag is false.
     */
    public final Object arg2;
    /**
     * Selects the case in run(); it is fixed at construction, so a task always performs the same
     * action each time it runs.
     */
    public final int kind;

    /**
     * Stores the values without checking them, so type errors and nulls surface only when run()
     * executes.
     */
    public DispatchTask(Object owner, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Each case casts its inputs on entry and returns on its own, so no case falls into another; a
     * ClassCastException here means the kind and the arguments were paired wrongly.
     */
    @Override
    public final void run() {
        // Any kind with no case of its own, including negatives and values above 29, falls through
        // to the launch-tracking default branch.
        switch (kind) {
            // Only a NewFeatureFragment view is filled; any other view type is left untouched, and
            // each field is set only when both its input and its value are non-null.
            case 29: {
                // The add-feature form (app.runner.TaskRunner kind 18): the saved e-mail and name
                // fill its fields.
                feature.request.NewFeatureView view = ((feature.request.NewFeaturePresenter) owner).view;
                if (view instanceof feature.request.NewFeatureFragment) {
                    feature.request.NewFeatureFragment form = (feature.request.NewFeatureFragment) view;
                    if (form.emailInput != null && arg1 != null) {
                        form.emailInput.setText((String) arg1);
                    }
                    if (form.nameInput != null && arg2 != null) {
                        form.nameInput.setText((String) arg2);
                    }
                }
                return;
            }
            case 28: {
                Holder holder = (Holder) owner;
                Card card = holder.card;
                // With no card bound to the holder, neither text is set.
                if (card != null) {
                    String title = (String) arg1;
                    if (title != null) {
                        // The title argument goes into titleView and the subtitle argument into
                        // subtitleView, as in case 2.
                        TextView tv = ((CardViews) card).titleView;
                        if (tv != null) {
                            tv.setText(title);
                        }
                    }
                    String subtitle = (String) arg2;
                    if (subtitle != null) {
                        TextView tv2 = ((CardViews) card).subtitleView;
                        if (tv2 != null) {
                            tv2.setText(subtitle);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 27: {
                // Forwards the camera session and the prepared surface to the holder's callback on
                // whatever thread runs this task.
                SessionHolder sessionHolder = (SessionHolder) owner;
                CameraCaptureSession session = (CameraCaptureSession) arg1;
                Surface surface = (Surface) arg2;
                sessionHolder.callback.onSurfacePrepared(session, surface);
                return;
            }
            case 26: {
                // Registers a capture callback: the callback goes into the set and its executor
                // into the map keyed by that callback, so adding the same callback again replaces
                // its executor while the set still holds one entry.
                CameraState cameraState = ((CameraSession) owner).callbackRegistry;
                HashSet stateCallbacks = (HashSet) cameraState.callbacks;
                androidx.camera.core.impl.CameraCaptureCallback callback = (androidx.camera.core.impl.CameraCaptureCallback) arg2;
                stateCallbacks.add(callback);
                ArrayMap callbackExecutors = (ArrayMap) cameraState.executors;
                Executor executor = (Executor) arg1;
                callbackExecutors.put(callback, executor);
                return;
            }
            case 25: {
                // Sends a feature request through the network manager; the state object receives
                // the result through the listener built below.
                FeatureRequest feature = (FeatureRequest) arg1;
                GalraRioState state = (GalraRioState) arg2;
                CallbackRouter router = (CallbackRouter) owner;
                router.getClass();
                try {
                    network.Request request = CallbackRouter.buildRequest(feature);
                    // The listener wraps the state so a completed request is routed back to it;
                    // the 16 selects its behaviour inside RectsHolder.
                    RectsHolder onRequestExecutedListener = new RectsHolder(16, state);
                    ((NetworkManager) router.networkManager).doRequest("FEATURES_REQUEST", 1, request, onRequestExecutedListener);
                    return;
                } catch (JSONException e) {
                    // A request that cannot be serialized never reaches the network; the failure
                    // goes straight to the state's onFailure.
                    state.onFailure(e);
                    return;
                }
            }
            case 24: {
                // Kind 24 reads its owner and arguments in initEmojiFont rather than inline.
                initEmojiFont();
                return;
            }
            case 23: {
                MapBinding binding = (MapBinding) owner;
                Intrinsics.checkNotNullParameter(binding, "$itemModalMapListBinding");
                Fragment fragment = (RecoveryEmailFragment) arg1;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Field field = (Field) arg2;
                Intrinsics.checkNotNullParameter(field, "$field");
                NestedScrollView nestedScrollView = (NestedScrollView) binding.contentView;
                // A view not yet laid out has height 0, so the resource dimension doubled is used
                // instead; otherwise twice the current height is divided by the item count, e.g.
                // height 600 with 3 items gives 1200 / 3 = 400.
                int height = nestedScrollView.getHeight() == 0 ? (int) (fragment.getResources().getDimension(2131166226) * 2) : (nestedScrollView.getHeight() * 2) / field.getList().size();
                // The new height is applied only for more than two items; with one or two items
                // the computed value is discarded and the layout is left as it is.
                if (field.getList().size() > 2) {
                    nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                    return;
                }
                return;
            }
            case 22: {
                retrofit2.Call call = (retrofit2.Call) ((TaggedHolder) owner).primary;
                ((retrofit2.Callback) arg1).onFailure(call, (Throwable) arg2);
                return;
            }
            case 21: {
                TaggedHolder callWrapper = (TaggedHolder) owner;
                retrofit2.Call call = (retrofit2.Call) callWrapper.primary;
                // A call canceled before its response is delivered reports an
                // IOException("Canceled") as a failure instead of passing the response on, so the
                // callback never sees a response for a canceled call.
                if (call.isCanceled()) {
                    ((retrofit2.Callback) arg1).onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    ((retrofit2.Callback) arg1).onResponse(call, (retrofit2.Response) arg2);
                    return;
                }
            }
            case 20: {
                com.instabug.featuresrequest.ui.custom.n_2 runCatchingScope = (com.instabug.featuresrequest.ui.custom.n_2) owner;
                String id = (String) arg1;
                CacheExecMode cacheExecMode = (CacheExecMode) arg2;
                Intrinsics.checkNotNullParameter(runCatchingScope, "$this_runCatching");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(cacheExecMode, "$cacheExecMode");
                // Clears the cached crash data for this id through the given execution mode, then
                // logs a rate-limit warning tagged IBG-CR for the Crashes feature.
                CrashCache crashCache = (CrashCache) runCatchingScope.b;
                crashCache.getClass();
                CacheTask cacheTask = new CacheTask(crashCache, id, 0);
                cacheExecMode.execute(cacheTask);
                ErrorLogger.warn("IBG-CR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", Arrays.copyOf(new Object[]{"Crashes"}, 1)));
                return;
            }
            case 19: {
                WindowEventInfo eventInfo = (WindowEventInfo) owner;
                int i = eventInfo.windowIndex;
                MediaEventListener eventListener = (MediaEventListener) arg1;
                LoadData loadData = (LoadData) arg2;
                // Forwards the load event with the window index and period id taken from the
                // owner.
                eventListener.onEvent(i, eventInfo.periodId, loadData);
                return;
            }
            case 18: {
                MapBinding mapBinding = (MapBinding) owner;
                Intrinsics.checkNotNullParameter(mapBinding, "$itemModalMapListBinding");
                Fragment modalFragment = (ModalFragment) arg1;
                Intrinsics.checkNotNullParameter(modalFragment, "this$0");
                Field field2 = (Field) arg2;
                Intrinsics.checkNotNullParameter(field2, "$field");
                NestedScrollView nestedScrollView2 = (NestedScrollView) mapBinding.contentView;
                // Same height rule as case 23, with a modal fragment supplying the fallback
                // dimension.
                int height2 = nestedScrollView2.getHeight() == 0 ? (int) (modalFragment.getResources().getDimension(2131166226) * 2) : (nestedScrollView2.getHeight() * 2) / field2.getList().size();
                if (field2.getList().size() > 2) {
                    nestedScrollView2.setLayoutParams(new LinearLayout.LayoutParams(-1, height2));
                    return;
                }
                return;
            }
            case 17: {
                TaggedWorker tw = (TaggedWorker) owner;
                androidx.lifecycle.LiveData liveData = tw.liveData;
                androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) arg1;
                // Re-subscribes the LiveData: a previous observer, when given, is removed first so
                // it does not keep receiving updates, then the new one observes forever and must
                // be removed elsewhere.
                if (observer != null) {
                    liveData.removeObserver(observer);
                }
                liveData.observeForever((androidx.lifecycle.Observer) arg2);
                return;
            }
            case 16: {
                UiTraceTracker traceTracker = (UiTraceTracker) owner;
                Intrinsics.checkNotNullParameter(traceTracker, "this$0");
                ApmLogger apmLogger = traceTracker.logger;
                Activity activity = (Activity) arg1;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Clock clock = (Clock) arg2;
                Object outcome;
                try {
                    // This evaluates to the activity's class name while that name is not blank and
                    // the flags are enabled, and to null otherwise; a null name skips the trace entirely.
                    String pausedName = activity.getClass().getName();
                    String currentActivity = !StringUtils.isBlank(pausedName) && traceTracker.flags.isEnabled() ? pausedName : null;
                    // Activities that implement SkipActivity are never traced, even when their
                    // name qualifies.
                    String activityName = (activity instanceof SkipActivity) ? null : currentActivity;
                    if (activityName != null) {
                        // The trace is closed with the clock's elapsed time; endTrace returns null
                        // when nothing is open for this name, and then nothing is reported.
                        long endTime = clock.elapsedTime();
                        TraceSpan traceSpan = TraceHelper.createSpan(activity, traceTracker.stateProvider, endTime);
                        TraceResult result = traceTracker.traceStore.endTrace(activityName, traceSpan);
                        if (result != null) {
                            TraceHelper.report(apmLogger, activityName, result);
                        }
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable from the trace steps becomes a failure value rather than
                    // propagating, so run() does not throw here.
                    outcome = ResultHelper.failure(th);
                }
                // unwrap yields the throwable only for a failure value; the success value Unit
                // gives null and the case ends silently.
                Throwable err = ResultUnwrapper.unwrap(outcome);
                if (err != null) {
                    TraceLogger.log(apmLogger, "error while handling cp ui trace  at onActivityPaused", err);
                    return;
                }
                return;
            }
            case 15: {
                Viewer viewer = (Viewer) owner;
                SurfaceView surfaceView = (SurfaceView) arg1;
                Runnable runnable = (Runnable) arg2;
                viewer.getClass();
                // A SurfaceView without a root surface control skips everything, including the
                // caller's runnable.
                AttachedSurfaceControl controlled = surfaceView.getRootSurfaceControl();
                if (controlled != null) {
                    viewer.syncGroup = SyncGroupFactory.create();
                    // checkState throws if the control cannot join the new sync group, so the
                    // runnable below never runs against an unsynchronized surface.
                    StateChecks.checkState(viewer.syncGroup.add(controlled, new IndexedRunnable(27)));
                    // The runnable runs after the control has joined the group and before the
                    // transaction is applied on the next draw, so its changes land in that
                    // synchronized frame.
                    runnable.run();
                    SurfaceControlCompat.applyOnDraw(controlled, TransactionFactory.create());
                    return;
                }
                return;
            }
            case 14: {
                Presenter presenter = (Presenter) owner;
                presenter.getClass();
                // The list is built once and copied into the controller, so later changes to the
                // builder do not reach it.
                ItemList mediaList = ((ListBuilder) arg1).build();
                PlayerBinding playerBinding = presenter.binding;
                PlayerSession session = playerBinding.session;
                session.getClass();
                Controller controller = playerBinding.controller;
                controller.getClass();
                controller.mediaList = ImmutableItems.copyOf(mediaList);
                // An empty list leaves the first and selected media as they were.
                if (!mediaList.isEmpty()) {
                    controller.firstMedia = (MediaId) mediaList.get(0);
                    MediaId selectedMedia = (MediaId) arg2;
                    // getClass() here fails fast with a NullPointerException when no selected
                    // media is given.
                    selectedMedia.getClass();
                    controller.selectedMedia = selectedMedia;
                }
                // A current media item is created only once; later runs keep the existing one and
                // only refresh its state below.
                MediaId media = (MediaId) controller.currentMedia;
                if (media == null) {
                    controller.currentMedia = Controller.create(session, (ImmutableItems) controller.mediaList, (MediaId) controller.firstMedia, (SpecialViewHolder) controller.requestListener);
                }
                // The controller is updated from the player's current state on every run, whether
                // or not the list changed.
                controller.update(((MediaPlayer2) session).getCurrentState());
                return;
            }
            case 13: {
                SurfaceOwner surfaceOwner = (SurfaceOwner) owner;
                SurfaceState surfaceState = surfaceOwner.surfaceState;
                // Any pending surface request is cancelled before this one is handled.
                surfaceState.cancelPreviousRequest();
                boolean surfaceProvided = surfaceState.surfaceProvided;
                ScrollListener request = (ScrollListener) arg1;
                // When a surface was already marked as provided, the flag is cleared and the new
                // request is invalidated and completed with null instead of being stored.
                if (surfaceProvided) {
                    surfaceState.surfaceProvided = false;
                    request.invalidate();
                    request.completer.set(null);
                    return;
                }
                // Otherwise the request, its release listener and its resolution are stored, and
                // the surface is marked not ready until tryToComplete can satisfy it.
                surfaceState.request = request;
                surfaceState.releaseListener = (GlideTargetCallback) arg2;
                Size targetResolution = request.resolution;
                surfaceState.targetSize = targetResolution;
                surfaceState.surfaceReady = false;
                if (!surfaceState.tryToComplete()) {
                    android.support.v4.media.session.b_2.a("SurfaceViewImpl", "Wait for new Surface creation.");
                    // When the request cannot complete yet, the holder is given the requested
                    // width and height so the next surface is created at that size.
                    surfaceState.owner.surfaceView.getHolder().setFixedSize(targetResolution.getWidth(), targetResolution.getHeight());
                    return;
                }
                return;
            }
            case 12: {
                Coordinator coordinator = (Coordinator) owner;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                Item item = (Item) arg1;
                // The consumer is held weakly; once it has been collected, the item pair is
                // dropped without notice.
                ItemConsumer consumer = (ItemConsumer) coordinator.consumerRef.get();
                if (consumer != null) {
                    consumer.accept(new Pair(item, (Item) arg2));
                    return;
                }
                return;
            }
            case 11: {
                Switchable switchable = (Switchable) owner;
                // The owner's enabled flag at run time picks which runnable executes; exactly one
                // of the two runs.
                if (switchable.enabled) {
                    ((Runnable) arg1).run();
                    return;
                } else {
                    ((Runnable) arg2).run();
                    return;
                }
            }
            case 10: {
                ViewInspectorTask inspectorTask = (ViewInspectorTask) owner;
                Intrinsics.checkNotNullParameter(inspectorTask, "this$0");
                ViewHierarchy hierarchy = (ViewHierarchy) arg1;
                ImageCallbackTask imageCallbackTask = (ImageCallbackTask) arg2;
                // A cancelled inspector task does nothing, and the image callback is not completed
                // either.
                if (!inspectorTask.cancelled) {
                    if (hierarchy.bitmap != null) {
                        ErrorLogger.verbose("ActivityViewInspectorTask", "Started saving image on disk, viewHierarchyId: " + hierarchy.id);
                        View div = hierarchy.view;
                        if (div != null) {
                            // The image is written to the images directory as the hierarchy id
                            // followed by .png.
                            File file = new File(CoreSettings.concat(new StringBuilder().append(ViewHierarchyUtils.getImagesDirectory(div.getContext()).getAbsolutePath()).append(File.separator), hierarchy.id, ".png"));
                            try {
                                Bitmap bitmap = hierarchy.bitmap;
                                if (bitmap != null) {
                                    FileUtils.saveBitmap(bitmap, file);
                                    // imageUri is set only after a successful save, so a failed
                                    // write leaves it as it was.
                                    hierarchy.imageUri = Uri.fromFile(file);
                                } else {
                                    ErrorLogger.error("IBG-BR", "trying to save a null value bitmap");
                                }
                            } catch (IOException e2) {
                                ErrorLogger.errorWithThrowable("IBG-BR", "save viewHierarchy image got error: " + e2.getMessage(), e2);
                            }
                        }
                        // The bitmap is released whether or not saving succeeded, and also when
                        // the view was null.
                        hierarchy.bitmap = null;
                        ErrorLogger.verbose("ActivityViewInspectorTask", "view hierarchy image saved successfully, uri: " + hierarchy.imageUri);
                    }
                    // Completion is signalled whether or not there was a bitmap to save.
                    imageCallbackTask.complete();
                    return;
                }
                return;
            }
            case 9: {
                ViewHierarchy hierarchy2 = (ViewHierarchy) owner;
                Activity activity2 = (Activity) arg1;
                DispatchLambda invoke = (DispatchLambda) arg2;
                Uri zipUri = null;
                // Zipping is serialized across threads on the ViewHierarchyUtils class lock, so
                // concurrent runs do not work on the images at the same time.
                synchronized (ViewHierarchyUtils.class) {
                    View div2 = hierarchy2.view;
                    if (div2 != null && div2.getContext() != null) {
                        ErrorLogger.verbose("IBG-BR", "zip viewHierarchy images just started");
                        ZipOutputStream zipOutputStream = null;
                        try {
                            // The millisecond timestamp in the name keeps successive zip files
                            // from overwriting each other.
                            File zipFile = new File(FileUtils.getAttachmentDirectory(div2.getContext()) + File.separator + "view_hierarchy_attachment_" + System.currentTimeMillis() + ".zip");
                            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
                            // The collector flattens the hierarchy into a list; only entries with
                            // an image path are added to the zip.
                            Collection bundle = (ArrayList) ViewHierarchyCollector.collect(hierarchy2);
                            Iterator it = bundle.iterator();
                            while (it.hasNext()) {
                                ViewHierarchy child = (ViewHierarchy) it.next();
                                Uri uri = child.imageUri;
                                if (uri != null && uri.getPath() != null) {
                                    File imageFile = new File(child.imageUri.getPath());
                                    zipOutputStream.putNextEntry(new ZipEntry(child.id + ".png"));
                                    ViewHierarchyUtils.copyToZip(imageFile, zipOutputStream);
                                    zipOutputStream.closeEntry();
                                    // Each image file is deleted after its bytes are copied into
                                    // the zip.
                                    if (imageFile.delete()) {
                                        ErrorLogger.verbose("IBG-BR", "file zipped successfully");
                                    }
                                }
                            }
                            ErrorLogger.verbose("IBG-BR", "zip viewHierarchy images done successfully");
                            // zipUri is set only after every entry has been written; an
                            // IOException part-way leaves it null, so no attachment is added.
                            zipUri = Uri.fromFile(zipFile);
                        } catch (IOException e4) {
                            ErrorLogger.errorWithThrowable("IBG-BR", "zip viewHierarchy images got error: " + e4.getMessage(), e4);
                        } finally {
                            if (zipOutputStream != null) {
                                try {
                                    zipOutputStream.close();
                                } catch (IOException e5) {
                                    e5.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (zipUri != null) {
                    ErrorLogger.verbose("IBG-BR", "viewHierarchy images zipped successfully, zip file uri: " + zipUri + ", time in MS: " + System.currentTimeMillis());
                }
                BugReport bugReport = com.instabug.bug.n_2.e().a;
                // The zip is attached only when a current bug report exists and zipping finished.
                if (bugReport != null && zipUri != null) {
                    BugReport report = com.instabug.bug.n_2.e().a;
                    if (report != null) {
                        report.addAttachment(zipUri, AttachmentType.VIEW_HIERARCHY, false);
                    }
                }
                // The images directory is deleted in every outcome, even when the zip failed or
                // was not attached.
                FileUtils.deleteDirectory(ViewHierarchyUtils.getImagesDirectory(activity2));
                // The completion callback always runs last, after cleanup.
                invoke.invoke();
                return;
            }
            case 8: {
                ((DatabaseSession) owner).applyEntry((StateKey) arg1, (Map.Entry) arg2);
                return;
            }
            case 7: {
                StateHolder stateHolder = (StateHolder) owner;
                // Same choice as case 11, driven by the holder's active flag.
                if (stateHolder.active) {
                    ((Runnable) arg1).run();
                    return;
                } else {
                    ((Runnable) arg2).run();
                    return;
                }
            }
            case 6: {
                KeyboardHelper keyboardHelper = (KeyboardHelper) owner;
                Activity activity3 = (Activity) arg1;
                KeyboardListener keyboardListener = (KeyboardListener) arg2;
                // Starts as visible and is cleared for a null activity, a missing content view, or
                // a small height difference.
                boolean keyboardVisible = true;
                if (activity3 != null) {
                    keyboardHelper.getClass();
                    View view = KeyboardHelper.getContentView(activity3);
                    if (view != null) {
                        Rect windowDimensions = new Rect();
                        view.getWindowVisibleDisplayFrame(windowDimensions);
                        int screenHeight = activity3.getWindow().getDecorView().getRootView().getHeight();
                        int heightDiff = screenHeight - windowDimensions.height();
                        // The keyboard counts as open only when the window shrinks by more than
                        // 100 dp; e.g. a 2400 px root with a 1500 px visible frame gives 900,
                        // which exceeds 300 px at a density of 3.
                        if (heightDiff <= DimensionUtils.dpToPx(activity3, 100.0F)) {
                            keyboardVisible = false;
                        }
                    } else {
                        keyboardVisible = false;
                    }
                } else {
                    keyboardHelper.getClass();
                    keyboardVisible = false;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                // The result is always delivered on the main thread, whatever thread ran the
                // check.
                handler.post(new ResultRunnable(2, keyboardListener, keyboardVisible));
                return;
            }
            case 5: {
                Bitmap bitmap2 = (Bitmap) arg1;
                ImageCallback callback2 = (ImageCallback) arg2;
                File directory = FileUtils.getAttachmentDirectory((Context) owner);
                // The screenshot file name embeds the current milliseconds, so repeated saves
                // create separate files.
                File file3 = new File(directory, "bug_" + System.currentTimeMillis() + "_.jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file3);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    // The compress result is passed on as-is, so the callback learns whether
                    // encoding succeeded even when no exception occurred.
                    boolean result2 = BitmapUtils.compress(bitmap2, Bitmap.CompressFormat.JPEG, bos);
                    bos.close();
                    Uri fromFile = Uri.fromFile(file3);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    ImageSaved runnable2 = new ImageSaved(result2, fromFile, callback2);
                    // Success, with the compress flag and file Uri, is posted to the main thread,
                    // while an IOException is reported directly on the current thread.
                    handler2.post(runnable2);
                    return;
                } catch (IOException e) {
                    callback2.onError(e);
                    return;
                }
            }
            case 4: {
                FrustrationTracker frustrationTracker = (FrustrationTracker) owner;
                String str = (String) arg1;
                Long l = (Long) arg2;
                Intrinsics.checkNotNullParameter(frustrationTracker, "this$0");
                InstabugErrorLogger.log(frustrationTracker.errorLogger);
                SessionState.refresh();
                // A null duration becomes 0.
                long elapsedDuration = l != null ? l.longValue() : 0L;
                // The tracked screen is held weakly; if it is gone, no report is started or
                // tagged, but the recording decision below still runs.
                TrackingTarget activityRef = (TrackingTarget) ((WeakReference) frustrationTracker.ref).get();
                if (activityRef != null) {
                    BaseActivity context = ((HostView) activityRef).getActivity();
                    if (context != null) {
                        // Starts a bug report for the activity; the tags and duration below are
                        // applied to whatever report is current afterwards, each only if one
                        // exists.
                        com.instabug.bug.n_2.e().f(context);
                        BugReport report2 = com.instabug.bug.n_2.e().a;
                        if (report2 != null) {
                            report2.addTag("Frustrating experience");
                        }
                        if (str != null) {
                            BugReport report3 = com.instabug.bug.n_2.e().a;
                            if (report3 != null) {
                                report3.addTag(str);
                            }
                        }
                        BugReport report4 = com.instabug.bug.n_2.e().a;
                        if (report4 != null) {
                            report4.duration = elapsedDuration;
                        }
                    }
                }
                boolean canTakeAutoScreenRecording = true;
                // With auto recording on, recording needs a live activity and screen recording
                // enabled; on API 34 and above the app must also request the media projection
                // foreground-service permission.
                if (CoreSettings.getInstance().autoScreenRecordingEnabled) {
                    TrackingTarget activityRef2 = (TrackingTarget) ((WeakReference) frustrationTracker.ref).get();
                    Context context2 = activityRef2 != null ? ((HostView) activityRef2).getActivity() : null;
                    if (context2 != null && ReplayConfigProvider.getInstance().screenRecordingEnabled) {
                        if (Build.VERSION.SDK_INT >= 34) {
                            String[] requestedPermissions = null;
                            PackageManager packageManager = context2.getPackageManager();
                            if (packageManager != null) {
                                PackageInfo packageInfo;
                                try {
                                    packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 4096);
                                } catch (PackageManager.NameNotFoundException e) {
                                    // A missing own package is rethrown unchecked instead of being
                                    // caught, so it escapes run().
                                    throw sneakyThrow(e);
                                }
                                if (packageInfo != null) {
                                    requestedPermissions = packageInfo.requestedPermissions;
                                }
                            }
                            // On API 34 and above recording starts disallowed and becomes allowed
                            // only if the permission is listed; a null package manager, package
                            // info or permission array keeps it disallowed.
                            canTakeAutoScreenRecording = false;
                            if (requestedPermissions != null) {
                                int length2 = requestedPermissions.length;
                                for (int i2 = 0; i2 < length2; i2++) {
                                    if (Intrinsics.areEqual(requestedPermissions[i2], "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                                        canTakeAutoScreenRecording = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        canTakeAutoScreenRecording = false;
                    }
                } else {
                    // With auto recording off, only the screen recording setting decides.
                    canTakeAutoScreenRecording = ReplayConfigProvider.getInstance().screenRecordingEnabled;
                }
                // Reporting with recording goes through TaskRunner; otherwise a ReportRunnable is
                // queued on the I/O executor.
                if (canTakeAutoScreenRecording) {
                    TaskRunner.submit(new ReportCallback(frustrationTracker));
                    return;
                }
                IoExecutor.execute(new ReportRunnable(frustrationTracker, 2));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((ScheduleController) owner, "this$0");
                String str2 = (String) arg1;
                // Starts the runnable as a job under the given name.
                ScheduleController.startJob((Runnable) arg2, str2);
                return;
            }
            case 2: {
                SheetState state = ((SheetHolder) owner).state;
                // Same title and subtitle handling as case 28, applied to the sheet's views.
                if (state != null) {
                    String title2 = (String) arg1;
                    if (title2 != null) {
                        TextView tv3 = ((SheetViews) state).titleView;
                        if (tv3 != null) {
                            tv3.setText(title2);
                        }
                    }
                    String subtitle2 = (String) arg2;
                    if (subtitle2 != null) {
                        TextView tv4 = ((SheetViews) state).subtitleView;
                        if (tv4 != null) {
                            tv4.setText(subtitle2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Tracker tracker = (Tracker) owner;
                tracker.getClass();
                // Wraps the listener in a tracker task and dispatches it under the given key.
                TrackerTask task = new TrackerTask(tracker, (TrackerListener) arg2, 0);
                TaskDispatcher.dispatch((DispatchKey) arg1, task);
                return;
            }
            case 0: {
                IntentHandler intentHandler = (IntentHandler) owner;
                Intent intent = (Intent) arg1;
                LocationResultListener locationResultListener = (LocationResultListener) arg2;
                intentHandler.getClass();
                try {
                    // The finally block makes the listener receive a null result even when
                    // handleIntent throws; the exception still propagates.
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    locationResultListener.onResult(null);
                }
            }
            default: {
                LaunchTracker launchTracker = (LaunchTracker) owner;
                Intrinsics.checkNotNullParameter(launchTracker, "this$0");
                Activity activity4 = (Activity) arg1;
                Intrinsics.checkNotNullParameter(activity4, "$activity");
                Clock clock2 = (Clock) arg2;
                // The activity class name labels every launch reported below.
                String name = activity4.getClass().getName();
                LaunchState launchState = (LaunchState) launchTracker.launchState;
                boolean trackingEnabled = launchState.trackingEnabled;
                HashMap stages = launchState.stages;
                // With tracking on, a cold start reports cold when cold launches are enabled;
                // otherwise the app reports hot if it started before and is in the background,
                // warm if it never started and is in the background, and nothing if it is already
                // in the foreground.
                if (trackingEnabled) {
                    StageTiming timing = (StageTiming) stages.get(LaunchStage.ACTIVITY_START);
                    if (timing != null) {
                        timing.startTime = clock2.currentTime();
                    }
                    if (launchState.coldStart) {
                        if (launchTracker.coldLaunchEnabled) {
                            launchTracker.reportLaunch(name, "cold");
                        }
                    } else {
                        boolean hasStarted = launchState.hasStarted;
                        if (hasStarted && !launchState.inForeground) {
                            launchTracker.reportLaunch(name, "hot");
                        } else if (!hasStarted && !launchState.inForeground) {
                            launchTracker.reportLaunch(name, "warm");
                        }
                    }
                } else if (launchState.hasStarted && !launchState.inForeground) {
                    StageTiming timing = (StageTiming) stages.get(LaunchStage.ACTIVITY_START);
                    if (timing != null) {
                        timing.startTime = clock2.currentTime();
                    }
                    launchTracker.reportLaunch(name, "hot");
                }
                // The flags are updated last so the checks above see the state from before this
                // start; a second start while in the foreground then reports nothing.
                launchState.coldStart = false;
                launchState.hasStarted = true;
                launchState.inForeground = true;
                return;
            }
        }
    }

    /**
     * Loads the emoji metadata with the given executor and reports the result to the callback; any
     * failure reports the error and shuts the executor down.
     */
    private final void initEmojiFont() {
        EmojiConfig emojiConfig = (EmojiConfig) owner;
        FontLoadCallback callback = (FontLoadCallback) arg1;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) arg2;
        emojiConfig.getClass();
        try {
            FontRequestResult result = FontRequester.fetch(emojiConfig.context);
            // A missing font provider is turned into an exception so it follows the same error
            // path as load failures.
            if (result == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontLoaderState loader = (FontLoaderState) (MetadataLoader) result.loader;
            // The executor is set under the loader's lock before load starts, so the loader
            // already has it when it begins work.
            synchronized (loader.lock) {
                loader.executor = executor;
            }
            LoaderCallbackWrapper callbackWrapper = new LoaderCallbackWrapper(callback, executor);
            ((MetadataLoader) result.loader).load(callbackWrapper);
        } catch (Throwable t) {
            // After an error the executor is shut down, so it cannot be reused for a later
            // attempt.
            callback.onError(t);
            executor.shutdown();
        }
    }

    // Rethrows a checked exception unchanged, without declaring it on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception is thrown
        // as-is; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
