/*
 * Runs one of many unrelated jobs picked by an integer taskType, with a single untyped payload
 * that each case casts to the type it needs. run() switches on taskType. Most cases act inline,
 * but cases 15, 17, 24 and 27 delegate to private helpers that clear web-view traces, clear
 * sdk_events rows, clear experiments or load the emoji font. Case 0 synchronizes on
 * SurveyStore.class like the other survey runnables. The two counter-resetting helpers hold their
 * metadata store's lock while they write.
 */
package runnables;

import app.runner.EmojiTypefaceHolder;
import app.runner.ActivityTask;

import app.core.DialogHelper;


import app.logging.Logger2;

import app.wrapper.SessionConfig;
import app.sync2.SyncWorker;

import core.LazyValue;

import app.texture.TextureListener;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.support.v4.media.session.TraceNames;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.instabug.apm.ApmRunnable;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.torlarel.app.R;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;

import app.cache.files.ExecutionHolder;
import app.cache.files.ExecModeLambda;

import rects.RectsHolder;

import app.ui.binding.TextInputBinding;

import screenshot.CaptureDependencies;

import app.ui.BaseActivity;
import locks.LockStore;

import app.completion.CompletionCallback;

import app.discounts.ui.TabsAdapter;

import app.lambda2.UiOwner;
import app.lambda2.HoverTouchView;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import app.discounts.feed.SearchBoxViewHolder;

import lang.Pair2;
import app.result.ResultUnwrapper;
import kotlin.Unit;

import collections.ListUtils;
import collections.MapUtils;

import org.json.JSONObject;

import app.util.FontLoadCallback;
import app.util.MemoryUtils;
import app.util.ThemeUtils;
import app.util.ResultReporter;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.util.ErrorLogger;
import app.util.StringResolver;
import app.util.LocalizedStrings;

import app.clips.ui2.FontFileLoader;

import app.callbacks.MergedCallback;
import app.galrario.GalraRioConfig;

import app.apm.locator.ServiceLocator;
import app.webview.GalraRioCollector;
import app.webview.GalraRioListener;
import app.webview.GalraRioEntry;
import app.db.manager.DatabaseSession;
import logging.ApmLogger;
import app.apm.meta.SessionMetaDataStore;
import app.db.manager.DatabaseManager;
import registry2.GalraRioRegistry;
import ee.ApmDatabase;
import kotlin.sequences.SequencesKt;
import app.holder.ExperimentTask;
import access.FontLoaderState;
import app.fonts.FontInfo;
import app.typeface.TypefaceCompatLoader;
import models.Survey;
import app.logging.SdkLogger;
import kotlin.collections.CollectionsKt;
import app.screenshot.errors.LowMemoryException;
import app.concurrent2.IoExecutor;
import app.internal.AppTaskRunner;
import id.ExecMode;
import id.ExecModeProvider;
import app.refcount.RefCountedHolder;
import app.video.VideoSurfaceHolder;
import app.crash.CrashSyncTask;
import app.dispatch4.ApplicationState;
import app.state.SettingsProvider;
import repro.config.ConfigStore;
import channels.EventSink;
import app.keyboard.KeyboardHelper;
import app.session.events.SessionEvent;
import app.session2.SessionEventHandler;
import app.webview.manager.GalraRioManager;
import hangsync.FatalHangsTask;
import app.providers.ResettableProvider;
import app.lambda.DispatchLambda;
import app.sync2.SyncRequest;
import app.sync2.SyncModule;
import app.sync2.SyncQueue;
import app.sync2.SessionSyncJob;
import surveys.ui.ThanksFragmentHost;
import app.ui.BaseFragment;
import app.chat.sync.ChatActionHandler;
import app.viewmodel.ViewModelHolder;
import app.sidesheet.SoftwareLicense;
import app.drag.DragHelper;
import app.sessions3.SessionReplayTask;
import app.sessions3.SessionStore;
import app.sessions3.SessionMetadata;
import app.sessions3.SessionFiles;
import app.sessions3.SessionSource;
import app.sessions3.SessionPairBuilder;
import app.sessions3.SessionReplayController;
import app.replay.SessionReplayConfigImpl;
import app.util.FlowUtils;
import kotlin.sequences.Sequence;
import app.functions.UnaryFunction;
import app.sessions.SessionTask;
import network.ScreenshotConstants;
import network.Request;
import kotlin.io.FilesKt;

/**
 * The instance holds only its constructor arguments. The payload's runtime type must match what
 * the chosen case casts to, or run() throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Negative values also reach the default branch, not only values above 28.
     */
    public final int taskType;

    /**
     * Several cases change this object's state (refCount, flags, surfaces, fields), and those
     * changes happen on whatever thread runs this runnable.
     */
    public final Object payload;

    public MultiTaskRunnable(int taskType, Object payload) {

        this.taskType = taskType;

        this.payload = payload;

    }

    /**
     * Acts only when tracing is disabled in the controller's featureFlag config. It wipes every
     * stored web-view trace row and zeroes the two web-view counters in every session metadata
     * row. It then detaches each listener from the global registry and empties the listener set.
     * The listener cleanup runs even when no collector is available.
     */
    private void clearWebViewTraces() {
        MergedCallback controller = (MergedCallback) payload;
        if (!((GalraRioConfig) controller.featureFlag).isTracingEnabled()) {
            GalraRioCollector collector = ServiceLocator.getGalraRioCollector();
            if (collector != null) {
                DatabaseSession database = collector.traceStore.databaseManager.openDatabase();
                Object result;
                // A delete failure is turned into a failure result instead of propagating, so the
                // counter reset below still runs.
                try {
                    result = database.delete("apm_web_view_trace", null, null);
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                // A null error means the delete succeeded. A failure is reported to both loggers
                // with the same message.
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    ApmLogger.reportError("APM WebViewTraces Database error", error);
                    Logger2.report(0, "APM WebViewTraces Database error", error);
                }
                SessionMetaDataStore metaDataStore = collector.metaDataStore;
                String[] columns = {"web_view_traces_total_count", "web_view_traces_dropped_count"};
                // Without a database manager the counters keep their values, but the listeners are
                // still removed.
                DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
                if (databaseManager != null) {
                    // The counter update holds metaDataStore.lock, so it cannot interleave with
                    // other code that synchronizes on that lock.
                    synchronized (metaDataStore.lock) {
                        Throwable failure;
                        try {
                            DatabaseSession session = databaseManager.openDatabase();
                            ContentValues values = new ContentValues();
                            for (int i = 0; i < 2; i++) {
                                String column = columns[i];
                                if (column != null) {
                                    values.put(column, Integer.valueOf(0));
                                }
                            }
                            // A null where-clause and null arguments update every row. For
                            // example, totals of 40 traced and 3 dropped become 0 and 0 in every
                            // session.
                            session.update("apm_session_meta_data", values, null, null);
                            failure = null;
                        } catch (Exception e) {
                            failure = e;
                        } catch (OutOfMemoryError e) {
                            failure = e;
                        }
                        // failure collects exceptions and OutOfMemoryError alike, so even an
                        // allocation failure during the update goes to handleError rather than out
                        // of run().
                        if (failure != null) {
                            metaDataStore.handleError(failure);
                        }
                    }
                }
            }
            // Listeners are removed from the global registry before the set is cleared, because
            // clearing first would lose the references needed to remove them.
            for (GalraRioListener listener : (Set<GalraRioListener>) controller.listeners) {
                GalraRioRegistry.registry.remove(listener);
            }
            ((Set) controller.listeners).clear();
        }
    }

    /**
     * Deletes every row of sdk_events. The lock is a string literal, which Java interns, so any
     * code that synchronizes on the same literal text shares this monitor.
     */
    private void clearZennoNor() {
        synchronized ("sdk_events_lock") {
            DatabaseSession database = DatabaseManager.getInstance().openDatabase();
            // A null database is skipped silently, leaving the rows in place.
            if (database != null) {
                database.delete("sdk_events", null, null);
            }
        }
    }

    /**
     * Wipes all apm_experiment rows through the primary database wrapper and logs a failure to
     * both loggers. It then zeroes experiments_total_count in every session metadata row under the
     * secondary store's lock.
     */
    private void clearExperiments() {
        ExperimentTask experimentTask = (ExperimentTask) payload;
        experiments.ApmDatabase database = (experiments.ApmDatabase) experimentTask.primary;
        try {
            ((DatabaseManager) database.databaseManager).openDatabase().delete("apm_experiment", null, null);
        } catch (Exception e) {
            ((ApmLogger) database.logger).logError("DB execution a sql failed", e);
            Logger2.report(0, "DB execution a sql failed", e);
        }
        sessionstore.SessionMetaStore metaDataStore = (sessionstore.SessionMetaStore) experimentTask.secondary;
        DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
        if (databaseManager != null) {
            // Unlike the delete above, an exception from this update is not caught and leaves
            // run() through this helper.
            synchronized (metaDataStore.lock) {
                DatabaseSession session = databaseManager.openDatabase();
                ContentValues values = new ContentValues();
                values.put("experiments_total_count", Integer.valueOf(0));
                session.update("apm_session_meta_data", values, null, null);
            }
        }
    }

    /**
     * Fetches the font, builds a Typeface plus metadata from the mapped font file, and reports the
     * result to the state's callback. Every path after the early check ends in cleanUp(). The
     * callback is read under the state's lock each time, so a callback cleared in the meantime is
     * never invoked.
     */
    private void loadEmojiFont() {
        FontLoaderState fontLoaderState = (FontLoaderState) payload;
        synchronized (fontLoaderState.lock) {
            // With no callback the fetch is skipped entirely, and cleanUp() is not called either.
            if (fontLoaderState.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = fontLoaderState.fetchFont();
            int status = font.resultCode;
            if (status == 2) {
                synchronized (fontLoaderState.lock) {
                }
            }
            // Any non-zero resultCode, 2 included, throws here and is delivered through onFailed
            // by the outer catch.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            EmojiTypefaceHolder metadata;
            // Every Trace section opened below is closed again on both success and failure.
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = fontLoaderState.context;
                FontInfo[] fonts = new FontInfo[]{font};
                Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceCompatLoader.IMPL.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer mappedByteBuffer = FontFileLoader.mapFontFile(fontLoaderState.context, font.uri);
                // Both the mapped buffer and the typeface are required. Either one being null
                // fails the whole load through the catch.
                if (mappedByteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    metadata = new EmojiTypefaceHolder(typeface, LocalizedStrings.readMetadata(mappedByteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is re-read under the lock rather than reused from the early check, so
            // one cleared after the fetch started receives nothing.
            synchronized (fontLoaderState.lock) {
                FontLoadCallback fontLoadCallback = fontLoaderState.callback;
                if (fontLoadCallback != null) {
                    fontLoadCallback.onLoaded(metadata);
                }
            }
            fontLoaderState.cleanUp();
        } catch (Throwable exception) {
            // The catch takes Throwable, so failures from fetching, mapping, typeface creation or
            // metadata parsing all reach onFailed before cleanUp().
            synchronized (fontLoaderState.lock) {
                FontLoadCallback fontLoadCallback = fontLoaderState.callback;
                if (fontLoadCallback != null) {
                    fontLoadCallback.onFailed(exception);
                }
            }
            fontLoaderState.cleanUp();
        }
    }

    /**
     * Each case returns right after its work, so no case falls through into the next.
     */
    @Override
    public final void run() {

        switch (taskType) {
            case 0: {
                Survey survey = (Survey) payload;
                // Shares the SurveyStore.class monitor with BatchRunnable and
                // SurveyDeleteRunnable, so a single insert never overlaps their batch writes or
                // deletes.
                synchronized (SurveyStore.class) {
                    DatabaseSession databaseSession = DatabaseManager.getInstance().openDatabase();
                    try {
                        SurveyStore.insertSurvey(databaseSession, survey);
                    } catch (Exception exception) {
                        // An insert failure is logged with its message and swallowed, so run()
                        // still returns normally.
                        Throwable th = exception;
                        SdkLogger.error("survey insertion failed due to " + th.getMessage(), "IBG-Surveys", th);
                    }
                }
                return;
            }
            case 1: {
                CaptureDependencies b = (CaptureDependencies) payload;
                // The activity is held weakly. A cleared reference, or an activity that is
                // finishing or destroyed, counts as absent, so no capture starts on a dying
                // screen.
                Reference reference = (WeakReference) b.settings.b;
                Activity activity;
                if (reference == null || (activity = (Activity) reference.get()) == null
                        || activity.isFinishing() || activity.isDestroyed()) {
                    activity = null;
                }

                dg.c_2 unit = b.store;
                // Each failure path hands an exception to store instead of capturing. The
                // low-memory path also shows a short toast in the activity's locale.
                if (activity == null) {

                    unit.b(new Exception("Can't capture screenshot due to null activity"));
                } else if (MemoryUtils.isLowMemory(activity)) {
                    ErrorLogger.warn("IBG-Core", "Couldn't take initial screenshot due to low memory");

                    unit.b(new LowMemoryException("Your activity is currently in low memory"));
                    Toast.makeText(activity, StringResolver.resolve(ThemeUtils.getLocale(activity), com.instabug.library.R.string.instabug_str_capturing_screenshot_error, activity, null), Toast.LENGTH_SHORT).show();
                } else {
                    ErrorLogger.debug("IBG-Core", "start capture screenshot");
                    RectsHolder d = b.tracker;
                    // The ActivityTask runs on the IO executor while the capture starts. Its
                    // Future is wrapped together with the dependencies in ApmDatabase and passed
                    // to capture along with the activity.
                    Future future = IoExecutor.submitIoTask(new ActivityTask(activity, 8, d));
                    ApmDatabase a2 = new ApmDatabase(b, future);
                    b.capture.capture(activity, a2);
                }
                return;
            }
            case 2: {
                AppTaskRunner b2 = (AppTaskRunner) payload;
                // The mode runs ExecModeLambda(owner, 2) and yields a string and JSON pair. A null
                // pair means there is nothing to run.
                LazyValue f = ExecModeProvider.lazyMode;
                ExecMode c0 = (ExecMode) f.getValue();
                ExecutionHolder obj2 = (ExecutionHolder) b2.owner;
                Pair2 d0 = (Pair2) c0.runForResult(new ExecModeLambda(obj2, 2));
                if (d0 != null) {
                    String s = (String) d0.first;
                    JSONObject jSONObject = (JSONObject) d0.second;
                    ExecMode c = (ExecMode) f.getValue();
                    // createTask may return null, in which case nothing runs. Otherwise the task
                    // runs inline on this thread rather than being scheduled.
                    Runnable runnable = (Runnable) ((n_2) b2.secondary).createTask(s, jSONObject, c, null);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 3: {
                ExperimentTask this$0 = (ExperimentTask) payload;
                Object object;
                try {
                    ExecutionHolder obj3 = (ExecutionHolder) this$0.primary;
                    ExecMode obj4 = ExecModeProvider.current();
                    // Each crash id returned by ExecModeLambda(primary, 1) is processed in order.
                    // A throw from any processCrash stops the loop, and the remaining ids are not
                    // processed in this run.
                    Iterator obj5 = ((List) obj4.runForResult(new ExecModeLambda(obj3, 1))).iterator();
                    while (obj5.hasNext()) {
                        this$0.processCrash((String) obj5.next());
                    }

                    object = Unit.INSTANCE;
                } catch (Throwable e) {
                    object = ResultHelper.createFailure(e);
                }
                ResultReporter.reportIfFailed(object, "Something went wrong while retrieving crashes", true);
                return;
            }
            case 4: {
                RefCountedHolder holder = (RefCountedHolder) payload;
                // Decrements before checking. A refCount of 1 becomes 0 and triggers onRelease. A
                // refCount of 0 becomes -1, which is stored and then thrown as
                // IllegalStateException("-1"), so an extra release is caught instead of releasing
                // twice.
                int i = holder.refCount - 1;
                holder.refCount = i;
                if (i <= 0) {
                    if (i < 0) {
                        throw new IllegalStateException(String.valueOf(holder.refCount));
                    }
                    holder.releaseListener.onRelease();
                }
                return;
            }
            case 5: {
                HoverTouchView hoverTouchView = (HoverTouchView) payload;
                // The pending flag is reset before the event check, so it is cleared even when the
                // check throws.
                hoverTouchView.hoverExitPending = false;
                MotionEvent motionEvent = hoverTouchView.lastHoverEvent;
                // 10 is MotionEvent.ACTION_HOVER_EXIT. The stored event must still be that exit
                // when this task runs; anything else throws.
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                hoverTouchView.handleHoverEvent(motionEvent);
                return;
            }
            case 6: {
                UiOwner b3 = (UiOwner) payload;
                // Layout runs before the semantics check, so the check sees the new layout. Each
                // step has its own trace section, closed in finally.
                Trace.beginSection("measureAndLayout");
                try {
                    b3.layoutDelegate.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    b3.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // layoutScheduled is reset only after both steps return. If either one throws, the
                // flag stays true.
                b3.layoutScheduled = false;
                return;
            }
            case 7: {
                VideoSurfaceHolder b4 = (VideoSurfaceHolder) payload;
                Surface surface = b4.surface;
                // Every listener's player drops the surface before it is released, so no player is
                // left holding a released surface.
                if (surface != null) {
                    for (TextureListener listener : (CopyOnWriteArrayList<TextureListener>) b4.listeners) {
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = b4.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null)
                    surface.release();

                // Both fields are nulled after release, so a second run finds nothing and releases
                // nothing twice.
                b4.surfaceTexture = null;
                b4.surface = null;
                return;
            }
            case 8: {
                CrashSyncTask b5 = (CrashSyncTask) payload;
                // Modes and the report are updated only when a default token and a session config
                // both exist. scheduleSync runs in every case.
                if (settings.AppConfig.getConfig().defaultToken != null) {
                    SessionConfig b6 = SettingsProvider.getInstance().sessionConfig;
                    if (b6 != null) {
                        Map map = MapUtils.toMutableMap(b6.entries);
                        ((ConfigStore) b5.configStore.getValue()).onModesChanged(map);
                        ((EventSink) b5.eventSink.getValue()).update(b5.buildReport());
                    }
                }
                CrashSyncTask.scheduleSync();
                return;
            }
            case 9: {
                CompletionCallback handler = (CompletionCallback) payload;
                handler.onComplete();
                return;
            }
            case 10: {
                SearchBoxViewHolder b7 = (SearchBoxViewHolder) payload;
                // The keyboard targets the input field inside the binding's extra view, using the
                // item view's context.
                KeyboardHelper.showKeyboard(b7.itemView.getContext(), ((TextInputBinding) b7.binding.extraView).inputField);
                return;
            }
            case 11: {
                TabsAdapter b8 = (TabsAdapter) payload;
                b8.notifyDataSetChanged();
                return;
            }
            case 12: {
                SessionEvent event = (SessionEvent) payload;
                SessionEventHandler sessionEventHandler = SessionEventHandler.INSTANCE;
                String string = "Something went wrong while handling " + event;
                Object recorder;
                try {
                    ErrorLogger.debug("IBG-Core", "session " + event + " event happen at " + event.timestamp);
                    sessionEventHandler.handle(event);
                    recorder = Unit.INSTANCE;
                } catch (Throwable e) {
                    recorder = ResultHelper.createFailure(e);
                }

                // A handling failure is caught as a failure result and logged to both loggers. The
                // message is "Something went wrong while handling " followed by the event and then
                // the cause.
                Throwable e = ResultUnwrapper.exceptionOrNull(recorder);
                if (e != null) {
                    String message = StreamUtils.messageWithCause(string, e);
                    Logger2.report(0, message, e);
                    ErrorLogger.error("IBG-Core", message, e);
                }
                return;
            }
            case 13: {
                GalraRioListener listener = (GalraRioListener) payload;
                GalraRioManager manager = listener.manager;
                boolean isTracingEnabled = ((GalraRioConfig) manager.config).isTracingEnabled();
                HashMap map = (HashMap) manager.traces;
                // With tracing disabled, every stored trace is dropped at once.
                if (!isTracingEnabled) {
                    map.clear();
                }
                if (isTracingEnabled) {
                    ArrayList selected = new ArrayList<>();
                    // Values are only null-checked here; no entry is added to the selection.
                    for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                        ((GalraRioEntry) entry.getValue()).getClass();
                    }
                    ArrayList keys = new ArrayList<>(selected.size());
                    for (Map.Entry entry : (ArrayList<Map.Entry>) selected) {
                        keys.add(Long.valueOf(((Number) entry.getKey()).longValue()));
                    }
                    for (Number number : (ArrayList<Number>) keys) {
                        long longValue = number.longValue();
                        map.remove(Long.valueOf(longValue));
                    }
                }
                return;
            }

            case 14: {
                DiscountItem2 b9 = (DiscountItem2) payload;
                // The content frame takes the swipe layout's current height. Before the swipe
                // layout has been laid out, that height is 0.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) b9.contentFrame.getLayoutParams();
                lp.height = b9.swipeLayout.getHeight();
                LayoutInflater inflater = b9.inflater;
                // The chosen background layout is inflated into the content frame, and isNewUser
                // decides between the two.
                if (app.core.SessionStore.isNewUser()) {
                    inflater.inflate(R.layout.item_details_background, b9.contentFrame);
                } else {
                    inflater.inflate(R.layout.item_details_background_new, b9.contentFrame);
                }
                return;
            }
            case 15:
                clearWebViewTraces();
                return;
            case 16: {
                FatalHangsTask this$02 = (FatalHangsTask) payload;
                ErrorLogger.info("IBG-CR", "Starting Fatal hangs sync");
                this$02.syncFatalHangs();
                return;
            }
            case 17:
                clearZennoNor();
                return;
            case 18: {
                ResettableProvider provider = (ResettableProvider) payload;
                // Only the cached reference is dropped; nothing is closed or released here.
                provider.current = null;
                return;
            }

            case 19:
                ((DispatchLambda) payload).invoke();
                return;
            case 20: {
                SyncRequest r6 = (SyncRequest) payload;
                // While sync is inactive the request is dropped without being queued, and the
                // session job does not run.
                if (SyncModule.INSTANCE.isSyncActive()) {
                    ((SyncQueue) SyncWorker.INSTANCE).syncOffline(r6);
                    SessionSyncJob.INSTANCE.runJob();
                }
                return;
            }
            case 21: {
                BaseActivity b10 = (ThanksFragmentHost) payload;
                BaseFragment baseFragment = (BaseFragment) b10.getSupportFragmentManager().findFragmentByTag("THANKS_FRAGMENT");
                if (baseFragment != null) {
                    // A no-argument Handler binds to the calling thread's Looper, so this case
                    // must run on a thread that has one. The ApmRunnable is posted after 3000 ms,
                    // and only when a THANKS_FRAGMENT is attached.
                    new Handler().postDelayed(new ApmRunnable(13, b10, baseFragment, false), 3000L);
                }
                return;
            }
            case 22: {
                LoginSignUpActivity b11 = (LoginSignUpActivity) payload;
                // Once the fragment manager has saved its state, the dialog request is dropped
                // rather than retried.
                if (!b11.getSupportFragmentManager().isStateSaved()) {
                    int icon = R.drawable.ic_sad_face;
                    DialogHelper.showStyledDialog(b11, icon,
                            "We hit a snag!",
                            "Sorry, there is a problem connecting to the network. Please check your connection and try again.",
                            "Try Again",
                            "Dismiss",
                            new ChatActionHandler(19, b11));
                }
                return;
            }
            case 23: {
                LoyaltyLoginContainerFragment b12 = (LoyaltyLoginContainerFragment) payload;
                // pageIndex becomes the sum of both heights; for example, a label of 120 and a
                // thumb of 48 give 168. Both heights read 0 if the views are not yet laid out.
                int height = ((ImageView) b12.binding.labelView).getHeight();
                FrameLayout forwardProxy = (FrameLayout) b12.binding.thumbView;
                b12.pageIndex = forwardProxy.getHeight() + height;
                return;
            }
            case 24:
                clearExperiments();
                return;
            case 25: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) payload;
                ViewModelHolder.runPending(viewModelHolder);
                return;
            }
            case 26: {
                SoftwareLicense softwareLicense = (SoftwareLicense) payload;
                softwareLicense.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) softwareLicense.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper is still settling, settling continues toward targetState.
                // Once it stops, targetState is applied directly only if behavior.h equals 2.
                if (dragHelper != null && dragHelper.settle()) {
                    softwareLicense.continueSettling(softwareLicense.targetState);
                } else if (behavior.h == 2) {
                    behavior.setStateInternal(softwareLicense.targetState);
                }
                return;
            }
            case 27:
                loadEmojiFont();
                return;
            case 28: {
                SessionReplayTask this$03 = (SessionReplayTask) payload;
                // Nothing syncs unless session replay is enabled, because enabledStore is null
                // otherwise.
                boolean syncEnabled = ((SessionReplayConfigImpl) this$03.configurations).isSrEnabled();
                SessionStore sessionStore = this$03.metadataHandler;
                SessionStore enabledStore;
                if (syncEnabled) {
                    enabledStore = sessionStore;
                } else {
                    enabledStore = null;
                }
                if (enabledStore != null) {
                    // Only sessions in the two ready states are loaded; a null list ends the case.
                    List sessions = enabledStore.getSessionsByStatus("READY_FOR_SYNC", "READY_FOR_SCREENSHOTS_SYNC");
                    if (sessions != null) {
                        // The sequence is lazy, so toCompositeSession and then fireLogsRequest run
                        // per session as the loop pulls it. Every mapped session therefore gets
                        // its logs request, including READY_FOR_SYNC ones the loop then skips.
                        // Sessions that map to null are dropped and get neither.
                        Sequence composedFlow = SequencesKt.mapNotNull(CollectionsKt.asSequence(sessions),
                                new SessionTask(1, this$03, SessionReplayTask.class, "toCompositeSession",
                                        "toCompositeSession(Lcom/instabug/library/sessionreplay/SRSessionMetadata;)Lkotlin/Pair;",
                                        0, 17));
                        SessionTask fireLogsRequest = new SessionTask(1, this$03, SessionReplayTask.class, "fireLogsRequest",
                                "fireLogsRequest(Lkotlin/Pair;)V", 0, 18);
                        Sequence route = SequencesKt.onEach(composedFlow, fireLogsRequest);
                        for (Iterator iterator = route.iterator(); iterator.hasNext();) {
                            lang.Pair destination = (lang.Pair) iterator.next();
                            SessionMetadata sessionMetadata = (SessionMetadata) destination.first;
                            SessionFiles sessionFiles = (SessionFiles) destination.second;
                            // Only sessions awaiting screenshots go on to the attachment upload.
                            if (!sessionMetadata.status.equals("READY_FOR_SCREENSHOTS_SYNC")) {
                                continue;
                            }
                            // Without screenshots the session is marked synced and its files are removed.
                            if (!sessionFiles.getScreenshotsDir().exists()) {
                                String sessionId = sessionMetadata.uuid;
                                sessionStore.updateSessionStatus(sessionId, "SYNCED");
                                File file = sessionFiles.getSessionDir();
                                if (!file.exists()) {
                                    file = null;
                                }
                                if (file != null) {
                                    FilesKt.deleteRecursively(file);
                                }
                                sessionStore.deleteSession(sessionId);
                                continue;
                            }
                            MergedCallback callback = new MergedCallback(sessionMetadata, this$03, sessionFiles, 17, false);
                            SessionSource source = SessionSource.sizeSelector;
                            String endpoint = ScreenshotConstants.sessionAttachmentsUrl;
                            // When the builder returns null, this session's upload is skipped and
                            // its callback is never used.
                            Request request = app.sessions3.SyncRequestBuilder.build(destination, source, endpoint);
                            if (request != null) {
                                this$03.networkManager.doRequestOnSameThread(2, request, callback);
                            }
                        }
                    }
                }
                return;
            }

            // Any taskType above 28 runs the payload as the session-replay controller.
            default:
                ((SessionReplayController) payload).run();
                return;
        }
    }
}
