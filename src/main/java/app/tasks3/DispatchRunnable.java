/*
 * Runs one of many small deferred jobs picked by the integer kind. Each job reads its inputs from
 * the two untyped slots, target and payload, and casts them to the types its branch expects. The
 * constructors only fill these three fields and run does all the work, so the kind and the objects
 * passed in must match, or run throws a ClassCastException. The branches upload session batches
 * under a rate limit, bind barcodes and images into view holders, swap and release surfaces, keep
 * camera capture bookkeeping, gate rating-dialog detection, tear down screen recording, forward
 * encoder callbacks, store experiments and show a list's empty state. Some branches build further
 * jobs and hand them to executors, as kind 11 schedules a kind 13 job.
 */
package app.tasks3;

import state.RecordingStateProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger2;

import app.barcode.BarcodeGenerator;

import media.TaskHolder;

import app.async.FutureUtils;

import completer.TaskCompletionSource;

import holders.AdapterHolder;

import instabug.util.SafeLazy;

import text.ReplaceKt;
import text.StringUtils;

import threads.ThreadSnapshot;

import app.common.ListenerRegistry;

import player.TextureListener;

import timing.TimestampTask;

import network.Request;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.UseCaseEntry;
import androidx.camera.core.impl.SessionErrorListener;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.s0_2;

import adapters.ItemAdapter;
import apmsessions.ApmSession;
import apmsessions.SessionState;
import apmsettings.SessionProvider;
import images.ImageHolder;
import app.callbacks.MultiTypeCallback;
import app.concurrent2.IoExecutor;
import app.discounts.feed.PriceBoxViewHolder;

import app.discounts.ui.BarcodeViewHolder;
import app.discounts.ui.SpecialContentViewHolder;
import app.functions.NullaryFunction;
import app.lambda.DispatchLambda;
import incidents.IncidentStore;
import app.settings.RatingConfig;
import app.task.TaskRunnable;
import app.ui.binding.DetailBinding2;
import app.ui.binding.RewardItemBinding;
import app.ui.binding.SpecialItemBinding;
import app.util.ErrorLogger;
import app.util.ResultHelper;
import util.ThreadUtils;
import app.util.ViewBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.l_2;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.custom.CircularImageView;
import com.torlarel.app.feed.model.Barcode;
import com.torlarel.app.feed.model.ScanToPay;
import com.torlarel.app.feed.model.SimpleBarcode;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

import video.SurfaceHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import providers.ServiceProvider;

import registry.InstanceRegistry;

import runnables.MultiTaskRunnable;

import settings2.FeatureFlags;

import camera.CameraSession;
import camera.CaptureCallback;
import camera.CaptureResultHandler;
import camera.CameraController;
import camera.UseCaseManager;

import lists.ListContract;
import lists.ListPresenter;
import lists.ListScreen;
import muxing.EncoderListener;
import muxing.TaskOptions;
import recording.RecordingController;
import recording.RecordingHandle;
import recording.RecordingEvent;
import sessionsync.SessionObserver;
import milatia.MilaTiaTracker;

import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;

import experiments.ExperimentTask;

import sessionstore.SessionMetaStore;

import app.bugs.store.FontRequestConfig;

import experiments.ApmDatabase;

import app.db.manager.DatabaseManager;

import sync.SessionTask;

import holders.RectsHolder;

import app.components.SdkCore;

import hangs.HangReport;

import lorsarix.LorsaRixDetector;

import crashes.CrashComponent;

import instances.CrashServices;

import app.instances.InstanceCache;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.db.manager.DatabaseSession;

import storage.Snapshot;

import tracking.AppTracker;

import events.SdkEvent;

import events.SdkEventSink;

import app.ratingdialog.RatingDialogTracker;

import logging.ApmLogger;

/**
 * The fields are public and final, so a job's kind and inputs are fixed once a constructor returns
 * and run can only read them.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Any value without its own case, including negatives and values
     * above 28, falls to the list empty-state branch.
     */
    public final int kind;
    /**
     * The object the branch acts on, cast in run to a type that depends on kind.
     */
    public final Object target;
    /**
     * The branch's second input, such as a view holder, texture, activity, file path, listener or
     * session ID, with its type also decided by kind.
     */
    public final Object payload;

    /**
     * The options argument is not stored, so only the holder, the payload and the kind reach run.
     */
    public DispatchRunnable(TaskHolder holder, TaskOptions options, Object payload, int kind) {
        this.kind = kind;
        this.target = holder;
        this.payload = payload;
    }

    /**
     * General constructor. The kind decides how run casts target and payload; for example, kind 13
     * expects a RatingDialogTracker and a DispatchLambda, as kind 11 builds them.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds a kind 12 job. The action must also be a Lambda, because it is stored through
     * that cast.
     */
    public DispatchRunnable(RatingDialogTracker coordinator, NullaryFunction action) {
        kind = 12;
        target = coordinator;
        payload = (Lambda) action;
    }

    /**
     * Builds a kind 22 job that ends the tracker's UI trace for the activity; the looper argument
     * is not stored.
     */
    public DispatchRunnable(MilaTiaTracker tracker, Activity activity, Looper looper) {
        kind = 22;
        target = tracker;
        payload = activity;
    }

    @Override
    public final void run() {
        // Every case ends in break or return, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                // Sessions batch sends
                n_2 view = (n_2) target;
                // Each element must be a SessionsBatchDTO; an empty list sends nothing.
                ArrayList batch = (ArrayList) payload;
                view.getClass();

                // Batches are handled one after another, and each pass re-reads the rate-limit
                // state, because the previous pass writes the start time below.
                for (Object item : batch) {
                    SessionsBatchDTO request = (SessionsBatchDTO) item;
                    SafeLazy state = ActionClickListener.state;
                    long lastStarted = 0L;
                    Snapshot snap = (Snapshot) state.getValue();
                    // A missing snapshot leaves lastStarted at 0, which turns off the rate-limit
                    // check for this batch.
                    if (snap != null) lastStarted = snap.getLong("last_sessions_request_started_at");

                    long rateLimitedUntil = 0L;
                    snap = (Snapshot) state.getValue();
                    // A zero rate-limit end, stored or from a missing snapshot, also turns off the
                    // check.
                    if (snap != null) rateLimitedUntil = snap.getLong("sessions_rate_limited_until");

                    long now = System.currentTimeMillis();
                    // Skips the batch only while now lies strictly between the last start and the
                    // limit end. Started at 1000 and limited until 5000: now 3000 skips, while now
                    // 5000 or 1000 sends.
                    if (lastStarted != 0L && rateLimitedUntil != 0L && now > lastStarted && now < rateLimitedUntil) {
                        // The skipped batch's session IDs go to recordRateLimited and
                        // logRateLimited, then the loop moves on to the next batch without sending
                        // this one.
                        List<String> ids = SessionMapper.toIDs(request);
                        ((FontRequestConfig) view.d).recordRateLimited(ids);
                        FontRequestConfig.logRateLimited(ids);
                        n_2.j("You've reached the maximum number of requests in Sessions. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
                        continue;
                    }

                    // The start time is written before the request, so the next batch in this same
                    // loop sees it in its rate-limit check.
                    long requestStart = System.currentTimeMillis();
                    snap = (Snapshot) state.getValue();
                    if (snap != null) snap.putLong("last_sessions_request_started_at", requestStart);

                    // The IDs are built again here because the earlier ids only exists inside the
                    // skip branch.
                    List<String> ids = SessionMapper.toIDs(request);
                    // The SessionTask holds the view, batch and IDs, and is passed, wrapped in a
                    // RectsHolder, as the request's callback.
                    SessionTask firstCall = new SessionTask(view, request, ids, 2);

                    ConditionalPropertyParcel requestManager = (ConditionalPropertyParcel) view.e;
                    requestManager.getClass();

                    // The batch is mapped to JSON and then to a Request before the network call.
                    Request requestObj = SessionMapper.toRequest(SessionMapper.toJson(request));
                    RectsHolder callback = new RectsHolder(15, firstCall);
                    ((NetworkManager) requestManager.networkManager).doRequestOnSameThread(1, requestObj, callback);
                }
                break;
            }

            case 1: { // barcode bitmap
                BarcodeViewHolder holder = (BarcodeViewHolder) this.payload;
                Barcode barcodeItem = (Barcode) this.target;
                RewardItemBinding binding = holder.binding;

                // A type matching qr_code, ignoring case, takes infoImage's size and any other
                // type takes checkImage's, so the bitmap is built at the size of the view that
                // will show it.
                int rawWidth = ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)
                    ? binding.infoImage.getWidth()
                    : binding.checkImage.getWidth();
                int rawHeight = ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)
                    ? binding.infoImage.getHeight()
                    : binding.checkImage.getHeight();

                // If generation throws, neither image is changed and valueText is made visible as
                // the fallback display of the code.
                try {
                    Bitmap finalCodeBitmap = new BarcodeGenerator(
                        rawWidth,
                        rawHeight,
                        barcodeItem.getBarcodeValue(),
                        barcodeItem.getBarcodeType()
                    ).generate();

                    if (ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)) {
                        binding.infoImage.setImageBitmap(finalCodeBitmap);
                    } else {
                        binding.checkImage.setImageBitmap(finalCodeBitmap);
                    }
                    // On success the text is hidden, because the image now shows the code.
                    binding.valueText.setVisibility(View.GONE);
                } catch (Exception e) {
                    AppTracker.instance.getClass();
                    l_2.n();
                    binding.valueText.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 2: { // qr code bitmap (scan to pay)
                BarcodeViewHolder holder = (BarcodeViewHolder) this.payload;
                ScanToPay barcodeItem = (ScanToPay) this.target;
                RewardItemBinding binding = holder.binding;

                // Same sizing rule as kind 1, but the type and value come from the ScanToPay item.
                int rawWidth = ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)
                    ? binding.infoImage.getWidth()
                    : binding.checkImage.getWidth();
                int rawHeight = ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)
                    ? binding.infoImage.getHeight()
                    : binding.checkImage.getHeight();

                // A failure falls back to the visible text exactly as in kind 1.
                try {
                    Bitmap finalCodeBitmap = new BarcodeGenerator(
                        rawWidth,
                        rawHeight,
                        barcodeItem.getBarcodeValue(),
                        barcodeItem.getBarcodeType()
                    ).generate();

                    if (ReplaceKt.matches(barcodeItem.getBarcodeType(), "qr_code", true)) {
                        binding.infoImage.setImageBitmap(finalCodeBitmap);
                    } else {
                        binding.checkImage.setImageBitmap(finalCodeBitmap);
                    }
                    // Hidden on success, matching kind 1.
                    binding.valueText.setVisibility(View.GONE);
                } catch (Exception e) {
                    AppTracker.instance.getClass();
                    l_2.n();
                    binding.valueText.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 3: { // load image of special item view holder
                SpecialContentViewHolder holder = (SpecialContentViewHolder) this.payload;
                SpecialContentData feedItem = (SpecialContentData) this.target;
                String imageUrl = feedItem.getImageUrl();
                SpecialItemBinding binding = holder.binding;

                // A null or empty URL shows a fixed drawable and returns before Glide is called.
                if (imageUrl == null || imageUrl.length() == 0) {
                    ((ImageView) binding.badgeImage).setImageResource(2131231372);
                    return;
                }

                // Glide loads the URL into badgeImage using the root item's context.
                Glide.with(((Specialtem) binding.root).getContext())
                    .load(feedItem.getImageUrl())
                    .into((ImageView) binding.badgeImage);
                break;
            }

            case 4: { // swap in a surface for the new texture
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                // The old texture and surface are kept before the holder is overwritten, so they
                // can be released after listeners switch over.
                SurfaceTexture oldTexture = surfaceHolder.texture;
                Surface oldSurface = surfaceHolder.surface;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) this.payload;
                Surface newSurface = new Surface(newSurfaceTexture);

                // The holder is updated before any listener is told, so a listener that reads the
                // holder sees the new pair.
                surfaceHolder.texture = newSurfaceTexture;
                surfaceHolder.surface = newSurface;

                // Listeners get the new surface first, and the old texture and surface are
                // released only afterwards, so no listener is handed a surface that is already
                // released.
                for (TextureListener listener : (CopyOnWriteArrayList<TextureListener>) surfaceHolder.listeners) {
                    listener.callback.onSurfaceAvailable(newSurface);
                }

                // The null checks cover the first swap, when there is no previous texture or
                // surface to release.
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
                break;
            }

            case 5: { // incident store fatal hangs
                LorsaRixDetector detector = (LorsaRixDetector) target;
                ThreadSnapshot source = (ThreadSnapshot) payload;

                Object result;
                try {
                    // A null report creates no incident and leaves result null.
                    HangReport report = LorsaRixDetector.buildLorsaRixReport(source);
                    if (report == null) {
                        result = null;
                    } else {
                        CrashComponent component = CrashComponent.INSTANCE;
                        CrashServices.get().getClass();
                        // The report is stored in the incident store first, then handed to the
                        // detector's callback (stored in fatal_hangs_table and synced).
                        IncidentStore.store(report);
                        detector.callback.invoke(report);
                        // Unit marks the path where the report was stored and passed on.
                        result = Unit.INSTANCE;
                    }
                } catch (Throwable t) {
                    // Any Throwable, from building, storing or the callback, becomes a failure
                    // value and does not propagate out of run.
                    result = ResultHelper.failure(t);
                }

                // A non-null value from unwrap is treated as a failure and logged under the IBG-CR
                // tag.
                if (ResultUnwrapper.unwrap(result) != null) {
                    ErrorLogger.log("IBG-CR", "Error creating Fatal Hang incident");
                }
                break;
            }

            case 6: { // feed item image
                DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) target;
                PriceBoxViewHolder holder = (PriceBoxViewHolder) payload;
                l_2 tracker = AppTracker.instance;
                feedItem.element.getHeightRatio();

                SpecialItemBinding binding = holder.binding;

                int rawWidth = ((AppCompatImageView) binding.badgeImage).getWidth();
                int rawHeight = ((AppCompatImageView) binding.badgeImage).getHeight();

                Object[] args = new Object[0];
                tracker.getClass();
                l_2.m(args);

                // The image loads only when the element's URL is non-null and non-empty; otherwise
                // badgeImage keeps whatever it already showed.
                if (feedItem.element.getImageUrl() != null) {
                    String url = feedItem.element.getImageUrl();
                    Intrinsics.checkNotNull(url);
                    if (url.length() > 0) {
                        Glide.with(holder.itemView.getContext())
                            .load(feedItem.element.getImageUrl())
                            .into((ImageView) binding.badgeImage);
                    }
                }
                break;
            }

            case 7: { // qr code bitmap (simple barcode)
                app.discounts.feed.BarcodeViewHolder holder = (app.discounts.feed.BarcodeViewHolder) this.payload;
                SimpleBarcode barcodeItem = (SimpleBarcode) this.target;
                DetailBinding2 binding = holder.binding;

                // Same rule as kinds 1 and 2, using SimpleBarcode's type and value: a qr_code type
                // sizes to bodyView and any other type to iconView.
                int rawWidth = ((AppCompatImageView)
                    (ReplaceKt.matches(barcodeItem.getType(), "qr_code", true)
                        ? binding.bodyView
                        : binding.iconView)).getWidth();

                int rawHeight = ((AppCompatImageView)
                    (ReplaceKt.matches(barcodeItem.getType(), "qr_code", true)
                        ? binding.bodyView
                        : binding.iconView)).getHeight();

                // The bitmap goes into whichever view gave the size, by the same type test.
                try {
                    Bitmap generated = new BarcodeGenerator(
                        rawWidth,
                        rawHeight,
                        barcodeItem.getValue(),
                        barcodeItem.getType()
                    ).generate();

                    if (ReplaceKt.matches(barcodeItem.getType(), "qr_code", true)) {
                        ((AppCompatImageView) binding.bodyView).setImageBitmap(generated);
                    } else {
                        ((AppCompatImageView) binding.iconView).setImageBitmap(generated);
                    }
                    // titleView is this holder's text fallback: hidden on success and shown if
                    // generation throws.
                    binding.titleView.setVisibility(View.GONE);
                } catch (Exception e) {
                    AppTracker.instance.getClass();
                    l_2.n();
                    binding.titleView.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 8: { // load image of special item
                int param = Specialtem.DEFAULT_FLAGS;
                SpecialContentData data = (SpecialContentData) target;
                Specialtem item = (Specialtem) payload;
                Intrinsics.checkNotNullParameter(item, "this$0");

                // A null data object or a null URL returns early, and an empty URL skips the load.
                Object url = data != null ? data.getImageUrl() : null;
                if (url == null) return;
                if (data.getImageUrl().length() > 0) {
                    Glide.with(item.getContext())
                        .load(data.getImageUrl())
                        .into(item.getImageView());
                }
                break;
            }

            case 9: { // store sdk event
                SdkEventSink sink = (SdkEventSink) target;
                SdkEvent eventToRecord = (SdkEvent) payload;
                Intrinsics.checkNotNullParameter(sink, "this$0");
                Intrinsics.checkNotNullParameter(eventToRecord, "$event");

                // Recording is serialized on the string literal, and because literals are
                // interned, every block that locks the same literal shares this lock. A cache
                // manager is obtained through createCacheManager for each event.
                synchronized ("sdk_events_lock") {
                    ServiceProvider.shared
                        .createCacheManager()
                        .record(eventToRecord);
                }
                break;
            }

            case 10: {
                FeaturesRequestPlugin plugin = (FeaturesRequestPlugin) target;
                Context context = (Context) payload;
                // Hands the plugin and context straight to the plugin's static helper.
                FeaturesRequestPlugin.c(plugin, context);
                break;
            }

            case 11: { // rating flow async
                RatingDialogTracker coordinator = (RatingDialogTracker) target;
                Activity activity = (Activity) payload;
                Intrinsics.checkNotNullParameter(activity, "$activity");

                // The Kotlin simple name can be null, for example for an anonymous class, and then
                // the check below is false.
                String simpleName = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
                // Detection starts only for the Play Core review wrapper activity, compared after
                // trimming; any other activity does nothing.
                boolean isPlayCoreReview = simpleName != null &&
                    Intrinsics.areEqual(StringUtils.trimmed(simpleName).toString(), "PlayCoreDialogWrapperActivity");

                if (isPlayCoreReview) {
                    // The work is wrapped in a kind 13 job and run on the named rating executor,
                    // so the enable checks happen there and not on the calling thread.
                    DispatchLambda work = new DispatchLambda(coordinator, 26, activity);
                    DispatchRunnable task = new DispatchRunnable(coordinator, 13, work);
                    IoExecutor.executeNamed(task, "RATING_DIALOG_EXECUTOR");
                }
                break;
            }

            case 12: { // rating flow (live)
                RatingDialogTracker coordinator = (RatingDialogTracker) this.target;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                Lambda action = (Lambda) this.payload;

                RatingConfig config = coordinator.detectionConfigs;
                config.getClass();
                // Both the detection flag from the config and the session config must be enabled;
                // otherwise the action is dropped, not deferred.
                boolean enabled = (Boolean) RatingConfig.ratingDialogDetection
                    .getValue(RatingConfig.properties[0], config);

                if (enabled && coordinator.sessionConfigs.isEnabled()) {
                    ((NullaryFunction) action).invoke();
                }
                break;
            }

            case 13: { // rating flow (deferred)
                RatingDialogTracker coordinator = (RatingDialogTracker) this.target;
                DispatchLambda work = (DispatchLambda) payload;

                RatingConfig config = coordinator.detectionConfigs;
                config.getClass();
                // Same gate as kind 12, read again at the moment this job runs.
                boolean enabled = (Boolean) RatingConfig.ratingDialogDetection
                    .getValue(RatingConfig.properties[0], config);

                if (enabled && coordinator.sessionConfigs.isEnabled()) {
                    // The work is scheduled on the IO executor through a MultiTaskRunnable and not
                    // run inline, so this job returns at once.
                    IoExecutor.execute(new MultiTaskRunnable(19, work));
                }
                break;
            }

            case 14: { // experiments store
                storeExperiments();
                break;
            }

            case 15: { // complete the task with the controller's timestamp
                CameraController controller = (CameraController) target;
                // The timestamp is read when the job runs, not when it was built, and goes into
                // the TimestampTask given with the completion source to addCallbackToTask.
                long startedAt = controller.getTimestamp();
                TaskCompletionSource completionSource = (TaskCompletionSource) payload;

                FutureUtils.addCallbackToTask(
                    true,
                    ThreadUtils.wrap(new TimestampTask(controller, startedAt)),
                    completionSource,
                    ViewBinder.get()
                );
                break;
            }

            case 16: { // unregister a capture listener
                camera.CaptureCallbackSet registry = ((CameraController) target).registry;
                HashSet registeredListeners = (HashSet) registry.listeners;
                androidx.camera.core.impl.CameraCaptureCallback listener = (androidx.camera.core.impl.CameraCaptureCallback) payload;
                // The listener is removed from both the set and the map so the two stay in step;
                // removing a listener that is absent changes neither.
                registeredListeners.remove(listener);
                ((ArrayMap) registry.mapping).remove(listener);
                break;
            }

            case 17: { // drop pending callbacks matching the capture result
                CaptureResultHandler handler = (CaptureResultHandler) this.target;
                handler.getClass();
                // Matches are collected first and removed after the loop, because removing from a
                // HashSet while iterating it would throw ConcurrentModificationException.
                HashSet<CaptureCallback> removables = new HashSet<>();
                HashSet pendingCallbacks = (HashSet) handler.pending;

                for (CaptureCallback pendingCallback : (HashSet<CaptureCallback>) pendingCallbacks) {
                    if (pendingCallback.matches((TotalCaptureResult) payload)) {
                        removables.add(pendingCallback);
                    }
                }

                // removeAll is skipped when nothing matched.
                if (!removables.isEmpty()) {
                    pendingCallbacks.removeAll(removables);
                }
                break;
            }

            case 18: {
                Surface surface = (Surface) this.target;
                SurfaceTexture attachedTexture = (SurfaceTexture) payload;
                // Releases the surface and then the texture it was created from.
                surface.release();
                attachedTexture.release();
                break;
            }

            case 19: { // use case availability callback
                UseCaseManager manager = (UseCaseManager) target;
                CameraSession currentSession = manager.session;
                TaskCompletionSource completer = (TaskCompletionSource) payload;

                // Without an active session the answer is false; otherwise it is the config value
                // looked up under the session's name.
                if (currentSession == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    String key = UseCaseManager.name(currentSession);
                    completer.set(manager.config.lookup(key));
                }
                break;
            }

            case 20: { // inactive use cases
                UseCaseManager manager = (UseCaseManager) target;
                String targetUseCase = (String) payload;

                manager.log("Use case " + targetUseCase + " INACTIVE", null);
                LinkedHashMap useCases = (LinkedHashMap) manager.config.useCases;

                // An unknown use case is skipped, but refresh still runs.
                if (useCases.containsKey(targetUseCase)) {
                    UseCaseEntry entry = (UseCaseEntry) useCases.get(targetUseCase);
                    // The entry is marked inactive and removed from the map only if its e field is
                    // false, so an entry with e still set stays in the map.
                    entry.f = false;
                    if (!entry.e) {
                        useCases.remove(targetUseCase);
                    }
                }
                // refresh runs on every path, after any change to the map.
                manager.refresh();
                break;
            }

            case 21: { // session error surface reset
                SessionConfig.SessionError errorType = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                SessionErrorListener callback = (SessionErrorListener) target;
                // Passes the payload to the listener with the fixed surface-needs-reset error
                // type.
                callback.a((s0_2) payload, errorType);
                break;
            }

            case 22: { // ui trace -> end trace
                MilaTiaTracker tracker = (MilaTiaTracker) target;
                tracker.getClass();

                Activity activity = (Activity) payload;
                ApmLogger.debug("Ui trace  is ending in " + activity.getClass().getSimpleName());

                // Ending the trace is posted to the trace's own handler, so it runs there later
                // and not inside this job.
                if (tracker.trace != null) {
                    TaskRunnable endTask = new TaskRunnable(tracker.trace, 9, tracker);
                    tracker.trace.handler.post(endTask);
                }

                try {
                    // Both stores get the tracker. An Exception from either is logged and not
                    // thrown, and if the first insert throws, the second is skipped.
                    tracker.traceStore.insert(tracker);
                    tracker.eventStore.insert(tracker);
                    ApmLogger.debug("milaTiaModel is null, can't insert to DB");
                } catch (Exception e) {
                    Logger2.log(0, "Unable to end ui trace", e);
                }
                break;
            }

            case 23: { // stop screen recording
                int ignored = ScreenRecordingService.D;
                ScreenRecordingService service = (ScreenRecordingService) this.target;
                service.getClass();

                ApplicationState.getCurrent().getClass();
                // All of this happens only when the replay config is enabled.
                if (ReplayConfigProvider.get().enabled) {
                    // The shared recording flag is cleared even when there is no recording handle.
                    RecordingStateProvider.getRecordingState().recording = false;
                    RecordingHandle controller = service.c;
                    if (controller != null) {
                        // The handle gets a MultiTypeCallback carrying the service and the payload
                        // event.
                        controller.submit(new MultiTypeCallback(21, service, (RecordingEvent) payload, false));
                    }
                }
                break;
            }

            case 24: { // delete the recording file and stop the service
                RecordingController controller = (RecordingController) target;
                controller.getClass();

                // The payload is the path of the recording file.
                File recordingFile = new File((String) payload);
                // A missing file is only logged, and the service keeps running in that case.
                if (!recordingFile.exists()) {
                    ErrorLogger.log("IBG-Core", "Screen recording file doesn't exist - couldn't be deleted");
                } else {
                    // A failed delete is logged, but the service is still stopped.
                    if (!recordingFile.delete()) {
                        ErrorLogger.log("IBG-Core", "Screen recording file couldn't be deleted");
                    }
                    Service serviceRef = (ScreenRecordingService) controller.serviceHolder.service;
                    // stopForeground(true) also removes the service's notification, and stopSelf
                    // then ends the service.
                    serviceRef.stopForeground(true);
                    serviceRef.stopSelf();
                }
                break;
            }

            case 25: { // encoder error
                EncoderListener listener = (EncoderListener) ((TaskHolder) target).listener;
                // With no listener set, the error is dropped.
                if (listener != null) {
                    listener.onError((Exception) payload);
                }
                break;
            }

            case 26: { // encoder output format
                EncoderListener listener = (EncoderListener) ((TaskHolder) target).listener;
                // With no listener set, the format change is dropped.
                if (listener != null) {
                    listener.onFormatChanged((MediaFormat) payload);
                }
                break;
            }

            case 27: { // show avatar bitmap
                ImageView imageView = ((ImageHolder) target).imageView;
                // A holder without an image view drops the bitmap.
                if (imageView != null) {
                    imageView.setImageBitmap((Bitmap) payload);
                }
                break;
            }

            case 28: { // apply current state to the session
                SessionObserver observer = (SessionObserver) target;
                Intrinsics.checkNotNullParameter(observer, "this$0");
                ApmSession session = (ApmSession) payload;
                SessionState current = ((SessionProvider) observer.provider).current;
                // With no current state in the provider, the session is left unchanged.
                if (current != null) {
                    String sessionId = session.id;
                    observer.update(sessionId, current);
                }
                break;
            }

            default: { // show empty state or hide the placeholder
                // Does nothing when the presenter has no view attached.
                ListContract contract = ((ListPresenter) target).view;
                if (contract != null) {
                    int count = ((ItemAdapter) ((AdapterHolder) payload).adapter).getItemCount();
                    ListScreen screen = (ListScreen) contract;
                    // Zero items shows the empty state. With any items, only the placeholder is
                    // hidden, if it exists, and the empty state is not touched.
                    if (count == 0) {
                        screen.showEmptyState();
                    } else {
                        View placeholder = screen.placeholderView;
                        if (placeholder != null) {
                            placeholder.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs kind 14: saves the cached experiment list for the session ID in payload, trimmed to the
     * per-request limit, then records how many were cached before trimming.
     */
    private void storeExperiments() {
        ExperimentTask experimentTask = (ExperimentTask) this.target;
        String sessionId = (String) this.payload;
        Intrinsics.checkNotNullParameter(sessionId, "$sessionId");

        try {
            InstanceRegistry.getInstance();
            // A null or empty cache stores nothing and logs nothing.
            ArrayList cachedInstances = InstanceCache.getCachedList();

            if (cachedInstances != null) {
                List list = cachedInstances.isEmpty() ? null : cachedInstances;

                if (list != null) {
                    FeatureFlags featureFlags = (FeatureFlags) experimentTask.flags;
                    SharedPreferences prefs = featureFlags.prefs;
                    // Missing prefs count as disabled, which leads to the disabled-account log
                    // message.
                    boolean enabled = prefs != null ? prefs.getBoolean("EXPERIMENTS_ENABLED", false) : false;

                    if (enabled) {
                        int originalSize = list.size();
                        SharedPreferences limitPrefs = ((FeatureFlags) experimentTask.flags).prefs;
                        // Missing prefs fall back to a limit of 1000.
                        int limit = limitPrefs != null ? limitPrefs.getInt("EXPERIMENTS_LIMIT_PER_REQUEST", 1000) : 1000;

                        // keep only the latest experiments within the limit
                        if (originalSize > limit) {
                            // Keeps the newest limit entries: with 1200 cached and a limit of
                            // 1000, indexes 200 to 1199 are kept. subList is a view over the
                            // cached list, not a copy.
                            list = list.subList(originalSize - limit, originalSize);
                        }

                        ((ApmDatabase) experimentTask.store).saveExperiments(list, sessionId);

                        // The count below uses originalSize, so 1200 is recorded even when only
                        // 1000 were saved.
                        SessionMetaStore sessionStore = (SessionMetaStore) experimentTask.sessionStore;
                        DatabaseManager dbManager = SdkCore.getDatabaseManager();

                        // Without a database manager the experiments are saved but the count is
                        // not.
                        if (dbManager != null) {
                            // Getting the session and writing the count happen under the store's
                            // lock, so they cannot interleave with other code that holds that
                            // lock.
                            synchronized (sessionStore.lock) {
                                DatabaseSession session = dbManager.getSession();
                                SessionMetaStore.attachSession(sessionId, session);
                                sessionStore.putCount(session, sessionId, "experiments_total_count", originalSize);
                            }
                        }
                    } else {
                        ((ApmLogger) experimentTask.logger).log(
                            "experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information."
                        );
                    }
                }
            }
        } catch (Exception e) {
            ((ApmLogger) experimentTask.logger).logError("Failed to store experiments", e);
            // Any Exception goes to both loggers and is not rethrown, so the job ends normally.
            Logger2.log(0, "Failed to store experiments", e);
        }
    }
}
