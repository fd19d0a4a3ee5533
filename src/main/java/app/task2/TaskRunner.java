/*
 * Runs one of many unrelated jobs as a Runnable. The integer kind picks a branch in run, and that
 * branch casts the shared payload to the type it expects and acts on it. Several branches hand off
 * to private helpers for the longer work: diffing semantic text for content capture, sending
 * terminations, restoring attributes, clearing hub stores and trimming screenshot directories. A
 * throwable from a branch, checked or not, leaves run unchanged through sneakyThrow, though some
 * helpers catch and log their own failures first. Because kind and payload are final and set only
 * in the constructor, each call to run repeats the same job.
 */
package app.task2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.camera.core.impl.Priority;
import androidx.media3.ui.PlayerView;

import app.clicks.ClickTask;
import app.holder.ExperimentTask;
import app.logstore.DataHubDirectory;
import app.logstore.FileOperation2;
import app.logstore.HubContext;
import app.logstore.HubStoreTask;
import app.logstore.LogStore;

import appstate.AppSettings;
import app.dispatch4.ApplicationState;

import attributes.ActionClickListener;

import callbacks.ResultCallback;

import camera.AdapterMap;
import camera.CameraMoveRunnable;
import camera.IntEncoding;
import camera.StoreAdapter;

import checks.Checks;
import checks.FeatureToggle;

import collection.ScatterMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.IterableUtils;
import collections.ListUtils;
import collections.MapUtils;

import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.crash.CrashPlugin;
import com.instabug.library.networkv2.NetworkManager;

import common.Releasable;

import diagnostics.FileSortComparator;

import compose.ComposeView;
import compose.SemanticsNodeCopy;
import compose.SemanticsNodeWithAdjustedBounds;

import contentcapture.ContentCaptureManager;

import app.wrapper.AppContextProvider;
import core.UserAttributes;

import corelog.CoreLogger;

import crashcache.CrashCache;

import crashes.CrashUploadTask;

import database.DatabaseManager;
import database.ManagedCursor;

import dispatch.IndexedTask;

import dispatching.DispatchLambda;

import events.EventBus;

import app.concurrent2.IoExecutor;

import factory.SessionFactory;

import files.FileDeleter;

import app.util.AppUpdateManagerFactory;
import app.util.Closeables;
import app.util.ErrorLogger;
import app.util.ErrorReporter;
import app.util.LanguageHeaderInjector;
import app.util.ResultHelper;
import app.util.SessionReporter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import keyset.KeySetView2;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.di.ServiceLocator;

import app.media2.Logger2;

import measurement.MeasurementService;

import network.Request;
import network.RequestBuilder;
import network.RequestParam;

import org.json.JSONException;
import org.json.JSONObject;

import player.PollingTask;
import player.SyncRunnable;

import ratelimit.TerminationFilter;

import reflect.KProperty;

import app.config3.ConfigMaps;

import kotlin.jvm.internal.Intrinsics;

import scheduling.TaskExecutor;

import screenshots.ScreenshotTrimTask;

import app.components.SdkCore;
import sdk.component.SdkComponent;

import semantics.SemanticsConfiguration;
import app.ui.semantics.SemanticsNode;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;

import session.SessionState;

import sessioncache.SessionCache;

import sessions.SessionHolder;
import sessions.SessionRegistry;

import app.files.FileCollector;
import app.files.FileOperation;

import state.State;

import storage.DatabaseSession;

import streams.StreamUtils;

import terminations.cache.TerminationDbHelper;
import terminations.di.ReproStepsHolder;
import app.telemetry.Report;
import terminations.settings.TerminationSettings;
import terminations.sync.TerminationSyncJob;

import text.AnnotatedString;

import app.tasks2.GalraRioState;

import tracking.FinishTracker;

import uploader.SyncManager;

import userattributes.AttributesListener;
import userattributes.AttributesStore;

/**
 * Runs one of several fixed actions on {@link #payload}, chosen by {@link #kind}.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch of run; 0 through 28 have their own cases, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a mismatched kind and payload fails with
     * ClassCastException when run is called, not at construction.
     */
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every throwable, including checked ones such as JSONException from runJob, is caught
        // here only to be rethrown unchanged by sneakyThrow.
        try {
            switch (kind) {
                case 0:
                    runSafeRunnableTask();
                    break;
                case 1:
                    refreshSession();
                    break;
                case 2:
                    ((DispatchLambda) payload).invoke();
                    break;
                case 3:
                    syncContentCapture((ContentCaptureManager) payload);
                    break;
                case 4:
                    ((CameraMoveRunnable) payload).close();
                    break;
                case 5: {
                    IntEncoding encoding = (IntEncoding) payload;
                    // The end-of-stream flag is set before flush so the flush already sees the
                    // stream as finished.
                    encoding.endOfStream = true;
                    encoding.flush();
                    break;
                }
                case 6:
                    ((Releasable) payload).release();
                    break;
                case 7:
                    ((Priority) payload).execute();
                    break;
                case 8: {
                    // A null adapter map means nothing to refresh; otherwise every adapter in it
                    // is refreshed in the map's iteration order.
                    AbstractMap adapters = (AdapterMap) ((DatabaseSession) payload).adapters;
                    if (adapters != null) {
                        for (StoreAdapter adapter : (Collection<StoreAdapter>) adapters.values()) {
                            adapter.refresh();
                        }
                    }
                    break;
                }
                case 9:
                    runJob((TerminationSyncJob) payload);
                    break;
                case 10:
                    scheduleFinish((FinishTracker) payload);
                    break;
                case 11: {
                    // Same refresh as the DatabaseSession branch, but the adapter map is read from
                    // an ExperimentTask.
                    AbstractMap adapters = (AdapterMap) ((ExperimentTask) payload).adapters;
                    if (adapters != null) {
                        for (StoreAdapter adapter : (Collection<StoreAdapter>) adapters.values()) {
                            adapter.refresh();
                        }
                    }
                    break;
                }
                case 12:
                    applyVisibilityChanges((HashMap<View, Integer>) payload);
                    break;
                case 13:
                    StreamUtils.close((ByteArrayInputStream) payload);
                    break;
                case 14:
                    ((MeasurementService) payload).flush();
                    break;
                case 15:
                    runPeriodicTaskSafely((ClickTask) payload);
                    break;
                case 16:
                    runUpdateAppSafely((com.instabug.bug.BugRunnable) payload);
                    break;
                case 17:
                    runIfExecutorAvailable((app.chat.sync.Callback) payload);
                    break;
                case 18:
                    ((WorkerHandle) payload).cancelPendingFuture();
                    break;
                case 19: {
                    KeySetView2 keySetView = (KeySetView2) payload;
                    // The key set view is wrapped in IndexedTask(5, ...) and posted to its own
                    // executor instead of being handled on this thread.
                    IndexedTask task = new IndexedTask(5, keySetView);
                    ((TaskExecutor) keySetView.executor).post(task);
                    break;
                }
                case 20:
                    ((CrashPlugin) payload).subscribeOnZennoNor();
                    break;
                case 21:
                    restoreUserAttributes((ActionClickListener) payload);
                    break;
                case 22:
                    ((SyncRunnable) payload).sync(false);
                    break;
                case 23:
                    ((PollingTask) payload).poll();
                    break;
                case 24:
                    ((PlayerView) payload).invalidate();
                    break;
                case 25: {
                    Activity activity = (InstabugThanksActivity) payload;
                    // -1 is Activity.RESULT_OK; the fade transition is set right after finish so
                    // it applies to this activity's exit.
                    activity.setResult(-1);
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                }
                case 26:
                    ((AnimationDrawable) payload).start();
                    break;
                case 27:
                    clearHubStores((HubContext) payload);
                    break;
                case 28:
                    trimOldScreenshotDirs((ScreenshotTrimTask) payload);
                    break;
                // Reached by any kind not listed above, so a stray value either runs
                // CrashUploadTask.start or fails on the cast.
                default:
                    ((CrashUploadTask) payload).start();
                    break;
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword is there only so Java accepts the catch
            // block as ending here.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // without wrapping and without a throws clause on run.
        throw (T) thrown;
    }

    /**
     * Catches Exception, so NameNotFoundException and runtime exceptions are printed and
     * swallowed, while Errors such as OutOfMemoryError still reach run.
     */
    private void runSafeRunnableTask() {
        PackageTask task = (PackageTask) payload;
        try {
            task.run();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private void refreshSession() {
        ResultCallback callback = (ResultCallback) payload;
        String sessionId = SessionState.sessionId;
        // With no session id there is no report and no callback.
        if (sessionId == null) {
            return;
        }
        // The id is read again for the report and a third time for the callback, so each use sees
        // the field's value at that moment.
        String sessionId2 = SessionState.sessionId;
        ApplicationState.getState();
        // The callback runs only after the session has been reported with the application context
        // from ApplicationState.
        SessionReporter.reportSession(ApplicationState.getContext(), sessionId2);
        callback.onResult(SessionState.sessionId);
    }

    private void syncContentCapture(ContentCaptureManager manager) {
        // When capture is disabled nothing is sent and both saved snapshots and the checking flag
        // stay as they were.
        if (!manager.isEnabled()) {
            return;
        }
        ComposeView view = manager.view;
        // Layout runs before the semantics root is read, so the events and text diffs below work
        // on the tree after any pending changes.
        view.measureAndLayout(true);
        // Both event passes compare the live root with the root copy saved at the end of the
        // previous call.
        manager.sendStructureChangeEvents(view.getSemanticsOwner().getRootNode(), manager.previousSemanticsRoot);
        manager.sendSubtreeChangeEvents(view.getSemanticsOwner().getRootNode(), manager.previousSemanticsRoot);
        ScatterMap currentNodes = manager.getCurrentSemanticsNodes();
        int[] currentKeys = currentNodes.keys;
        long[] currentMetadata = currentNodes.metadata;
        // Index of the last metadata word to scan; with a metadata array of length 3 the groups
        // are 0 and 1, and a negative value means there is nothing to scan.
        int lastGroup = currentMetadata.length - 2;
        ScatterMap previousNodes = manager.previousSemanticsNodes;
        // Walks the occupied slots of the map, eight control bytes per metadata word
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = currentMetadata[group];
                // A group is scanned only when this masked test differs from the constant;
                // otherwise the walk moves on to the next group.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before the last and 7 for the last: at group
                    // == lastGroup, ~0 >>> 31 is 1, while for group < lastGroup the shifted value
                    // is 0.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of the word belongs to the current slot; only when it is
                        // below 128 is that slot's key read and diffed.
                        if ((word & 0xffL) < 128L) {
                            // Slot index is group * 8 + slot, so group 2, slot 3 reads entry 19.
                            int id = currentKeys[(group << 3) + slot];
                            SemanticsNodeCopy previous = (SemanticsNodeCopy) previousNodes.get(id);
                            SemanticsNodeWithAdjustedBounds current = (SemanticsNodeWithAdjustedBounds) currentNodes.get(id);
                            SemanticsNode node;
                            if (current != null) {
                                node = current.semanticsNode;
                            } else {
                                node = null;
                            }
                            // A key with no node is treated as an error; if Checks.fail returns,
                            // throw null raises NullPointerException.
                            if (node == null) {
                                Checks.fail("no value for specified key");
                                throw null;
                            }
                            SemanticsConfiguration config = node.config;
                            int nodeId = node.id;
                            LinkedHashMap props = config.props;
                            // A node with no earlier copy is new, so its current text is sent for
                            // each TEXT entry without any comparison.
                            if (previous == null) {
                                for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                    Object key = entry.getKey();
                                    SemanticsPropertyKey textKey = SemanticsProperties.TEXT;
                                    if (Intrinsics.areEqual(key, textKey)) {
                                        List texts = (List) props.get(textKey);
                                        // Only the first item of the TEXT list is sent; a missing
                                        // or empty list gives null, which String.valueOf turns
                                        // into the text "null".
                                        manager.sendTextUpdate(nodeId, String.valueOf(texts != null
                                                ? (AnnotatedString) CollectionsKt.firstOrNull(texts) : null));
                                    }
                                }
                            } else {
                                for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                    SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
                                    SemanticsPropertyKey textKey = SemanticsProperties.TEXT;
                                    if (Intrinsics.areEqual(key, textKey)) {
                                        // Old text comes from the unmerged configuration kept in
                                        // the previous copy, and new text from the node's current
                                        // configuration.
                                        List oldTexts = (List) previous.unmergedConfig.props.get(textKey);
                                        AnnotatedString oldText = oldTexts != null
                                                ? (AnnotatedString) CollectionsKt.firstOrNull(oldTexts) : null;
                                        List newTexts = (List) props.get(textKey);
                                        AnnotatedString newText;
                                        if (newTexts != null) {
                                            newText = (AnnotatedString) CollectionsKt.firstOrNull(newTexts);
                                        } else {
                                            newText = null;
                                        }
                                        // Equal first texts, including both null, send nothing, so
                                        // an unchanged node produces no update.
                                        if (!Intrinsics.areEqual(oldText, newText)) {
                                            manager.sendTextUpdate(nodeId, String.valueOf(newText));
                                        }
                                    }
                                }
                            }
                        }
                        // Shifts the next slot's control byte into the low position.
                        word >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the walk ends here.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // The snapshot is cleared only after the diff above; clearing it first would make every
        // node look new and resend all text.
        previousNodes.clear();
        // The current nodes are fetched again, and every filled slot is copied into the snapshot
        // under its id for the next call to compare against.
        ScatterMap latestNodes = manager.getCurrentSemanticsNodes();
        int[] latestKeys = latestNodes.keys;
        Object[] latestValues = latestNodes.values;
        long[] latestMetadata = latestNodes.metadata;
        int latestLastGroup = latestMetadata.length - 2;
        if (latestLastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = latestMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - latestLastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 0xffL) < 128L) {
                            int index = (group << 3) + slot;
                            int id = latestKeys[index];
                            SemanticsNodeWithAdjustedBounds current = (SemanticsNodeWithAdjustedBounds) latestValues[index];
                            previousNodes.set(id, new SemanticsNodeCopy(current.semanticsNode, manager.getCurrentSemanticsNodes()));
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == latestLastGroup) {
                    break;
                }
                group++;
            }
        }
        // The root copy is saved after the node snapshot, so the next call's structure and subtree
        // events start from this same state.
        manager.previousSemanticsRoot = new SemanticsNodeCopy(view.getSemanticsOwner().getRootNode(),
                manager.getCurrentSemanticsNodes());
        // Reset only after both snapshots are replaced; the early return on disabled capture
        // leaves it unchanged.
        manager.checkingForSemanticsChanges = false;
    }

    /**
     * Declares JSONException for the JSONObject puts below; run passes it on through sneakyThrow.
     */
    private void runJob(TerminationSyncJob self) throws JSONException {
        ErrorLogger.log("IBG-CR", "Starting terminations sync job");

        ReproStepsHolder rensaFenHolder = ReproStepsHolder.INSTANCE;
        Context context = AppContextProvider.getAppContext();
        // Without an application context nothing is read or sent, and rensaFenHolder.prepare is
        // not called.
        if (context == null) {
            return;
        }

        rensaFenHolder.prepare();
        Object retrieved;
        try {
            ErrorLogger.log("IBG-CR", "DB->Retrieving all terminations");
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            // Reads all columns and rows of terminations_table, with no filter and no ordering.
            ManagedCursor managedCursor = databaseManager.query("terminations_table", null, null, null, null, null, null, null);
            // A null cursor and an empty cursor both yield an empty list.
            if (managedCursor == null) {
                retrieved = EmptyList.INSTANCE;
            } else {
                try {
                    Cursor cursor = managedCursor.cursor;
                    if (cursor.moveToFirst()) {
                        ArrayList list = new ArrayList<>();
                        retrieved = list;
                        do {
                            // Each row is read, in cursor order, into one termination report.
                            list.add(TerminationDbHelper.readTermination(context, managedCursor, false));
                        } while (cursor.moveToNext());
                    } else {
                        retrieved = EmptyList.INSTANCE;
                    }
                } catch (Throwable t) {
                    // On failure the cursor is closed with the throwable passed along, and the
                    // error is rethrown to the outer catch; on success it is closed with null.
                    Closeables.closeFinally(managedCursor, t);
                    throw t;
                }
                Closeables.closeFinally(managedCursor, null);
            }
        } catch (Throwable t) {
            // A failure anywhere in the read is kept as a failure value instead of being thrown,
            // so the job carries on.
            retrieved = ResultHelper.failure(t);
        }
        // The read result or its failure is turned into a list, with an empty list and this
        // message given as the fallback.
        Iterable terminations = (List) TerminationDbHelper.resultOrDefault(
                retrieved,
                EmptyList.INSTANCE,
                "Failed to retrieve terminations");

        ArrayList<Report> filteredTerminations = new ArrayList<>();
        for (Object termination : terminations) {
            // Reports with a retryCount of 0 or less are dropped before any further work.
            if (((Report) termination).retryCount > 0) {
                filteredTerminations.add((Report) termination);
            }
        }

        for (Report report : filteredTerminations) {
            // State is loaded from the stored URI for every remaining report, before the retry
            // count decides what happens to it.
            report.stateSource = State.fromUri(context, report.stateUri);
            // With retryCount 1 the report is sent now unless filtered, and a filtered one is
            // skipped silently; higher counts, such as 2, go to scheduleReport.
            if (report.retryCount == 1) {
                if (!((TerminationFilter) self.filter.getValue()).isFiltered(report)) {
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.baseUrl = "/crashes/android_user_termination";
                    requestBuilder.method = "POST";
                    LanguageHeaderInjector.applyLanguageHeader(requestBuilder, report.stateSource);

                    // When present, the user id is added both as an id header and as an id
                    // parameter.
                    String userId = report.metadata.value;
                    if (userId != null) {
                        requestBuilder.addHeader(new RequestParam(userId, "id"));
                        requestBuilder.addParameter(new RequestParam(userId, "id"));
                    }

                    // This session cache flag is passed on to decide which state items are
                    // collected.
                    boolean alwaysEnabled = ((SessionCache) ServiceLocator.getSessionCache()).alwaysEnabled;
                    State state = report.stateSource;
                    // A report with no state passes null items to buildFlagMap.
                    ArrayList stateItems = state != null ? state.getStateItems(alwaysEnabled) : null;
                    LinkedHashMap terminationParams = MapUtils.toLinkedMap(
                            ConfigMaps.buildFlagMap(((SdkComponent) SdkCore.getComponent()).getMode2(), stateItems));

                    // current_activity is removed and entries with null values are skipped, so
                    // only non-null state values become request parameters.
                    terminationParams.remove("current_activity");
                    for (Map.Entry entry : (Set<Map.Entry>) terminationParams.entrySet()) {
                        String name = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (value != null) {
                            requestBuilder.addParameter(new RequestParam(value, name));
                        }
                    }

                    State stateSource = report.stateSource;
                    long id = report.id;

                    // reported_at is added when there is no state, when the state forces it, or
                    // when its reportedAt is 0.
                    if (stateSource == null || stateSource.forceReportedAt || stateSource.reportedAt == 0L) {
                        Object value2;
                        try {
                            requestBuilder.addParameter(new RequestParam(id, "reported_at"));
                            value2 = requestBuilder;
                        } catch (Throwable t) {
                            value2 = ResultHelper.failure(t);
                        }
                        // A failure while adding reported_at is reported as non-fatal, and the
                        // request is still built and sent.
                        Throwable exception = ResultUnwrapper.exceptionOrNull(value2);
                        if (exception != null) {
                            Logger2.reportNonFatal(0, "Failed to update reported_at in termination reporting request.", exception);
                        }
                    }

                    JSONObject title = new JSONObject();
                    JSONObject error = new JSONObject();
                    error.put("name", "User Termination");

                    // The relaunch threshold is read through the settings' second delegated
                    // property and divided by 1000, so 5000 becomes 5 seconds; integer division
                    // drops the remainder, so 5999 also gives 5.
                    TerminationSettings settings = (TerminationSettings) ReproStepsHolder.create();
                    KProperty thresholdProperty = TerminationSettings.delegatedProperties[1];
                    long thresholdSeconds = ((Number) settings.thresholdDelegate.getValue(thresholdProperty, settings))
                            .longValue() / 1000;

                    // The exception text is the message prefixed with "User Termination: ";
                    // stackTrace is left empty.
                    error.put(
                            "exception",
                            "User Termination: ".concat(String.format(
                                    "The user terminated the app then relaunched it within %d seconds",
                                    thresholdSeconds))
                    );

                    error.put(
                            "message",
                            String.format(
                                    "The user terminated the app then relaunched it within %d seconds",
                                    thresholdSeconds)
                    );
                    error.put("stackTrace", "");

                    // The title parameter is the JSON text of an object whose only key, error,
                    // holds name, exception, message and stackTrace.
                    title.put("error", error);
                    requestBuilder.addParameter(new RequestParam(title.toString(), "title"));
                    requestBuilder.addParameter(
                            new RequestParam(report.eventLog.attachments.size(), "attachments_count")
                    );

                    // The request is built only after every parameter, including title and
                    // attachments_count, has been added.
                    Request request = requestBuilder.build();
                    GalraRioState callback = new GalraRioState(self, 5, report);

                    ErrorLogger.log("IBG-CR", "Reporting termination " + id);

                    ((NetworkManager) self.networkManager.getValue()).doRequestOnSameThread(
                            1,
                            request,
                            callback
                    );

                    continue;
                }
            } else {
                // Reports not sent now are handed to scheduleReport with their state already
                // loaded.
                self.scheduleReport(report);
            }
        }
    }

    private void scheduleFinish(FinishTracker tracker) {
        // paused is set before finish so finish already sees the tracker as paused.
        tracker.paused = true;
        tracker.finish();
    }

    private void applyVisibilityChanges(HashMap<View, Integer> changes) {
        // A null or empty map changes nothing.
        if (changes == null || changes.size() == 0) {
            return;
        }

        // Each view gets the visibility value stored for it; the order follows the HashMap and is
        // not fixed.
        for (Map.Entry entry : changes.entrySet()) {
            ((View) entry.getKey()).setVisibility(((Integer) entry.getValue()).intValue());
        }
    }

    private void runPeriodicTaskSafely(ClickTask task) {
        // Without an IoExecutor instance the task is skipped, not queued.
        if (IoExecutor.getInstance() == null) {
            return;
        }

        // Only OutOfMemoryError is caught and logged; any other throwable reaches run and is
        // rethrown.
        try {
            task.run();
        } catch (OutOfMemoryError error) {
            ErrorLogger.logWithThrowable("IBG-Core", "low memory, can't run task", error);
        }
    }

    private void runUpdateAppSafely(com.instabug.bug.BugRunnable task) {
        // Unlike the click-task branch, this runs without checking for an IoExecutor; again only
        // OutOfMemoryError is logged.
        try {
            task.run();
        } catch (OutOfMemoryError error) {
            ErrorLogger.logWithThrowable("IBG-Core", "low memory, can't run main thread task", error);
        }
    }

    private void runIfExecutorAvailable(app.chat.sync.Callback task) {
        if (IoExecutor.getInstance() == null) {
            return;
        }

        try {
            // Every throwable is reported and swallowed here; an OutOfMemoryError is also passed
            // to reportOutOfMemory, so it goes through both reporting calls.
            task.run();
        } catch (Throwable t) {
            AppUpdateManagerFactory.reportThrowable(t);
            // Setting t to null for other types lets the next check act only on the
            // OutOfMemoryError case.
            if (!(t instanceof OutOfMemoryError)) {
                t = null;
            }
            if (t != null) {
                AppUpdateManagerFactory.reportOutOfMemory((OutOfMemoryError) t);
            }
        }
    }

    private void restoreUserAttributes(ActionClickListener self) {
        // Attributes are restored only when there is an application state and stored feature
        // attributes, and the listener subscribes after the values are applied.
        if (ApplicationState.getState() != null) {
            UserAttributes userAttributes = AppSettings.getInstance().featureAttributes;
            if (userAttributes != null) {
                Map values = MapUtils.toMap(userAttributes.values);
                ((AttributesStore) self.attributesStore.getValue()).apply(values);
                EventBus.getInstance().subscribe((AttributesListener) self.attributesListener.getValue());
            }
        }
        // Registry and holder are replaced together under the SessionRegistry class lock, so code
        // that locks on that class sees both old or both new.
        synchronized (SessionRegistry.class) {
            SessionRegistry.instance = new SessionRegistry(0);
            SessionHolder holder = new SessionHolder();
            holder.session = SessionFactory.create();
            SessionHolder.instance = holder;
        }
        ActionClickListener.resetState();
        // Syncing starts only when the toggle is on and the crash cache holds at least one entry.
        if (FeatureToggle.isEnabled() && CrashCache.getCount() > 0) {
            SyncManager.getInstance().start();
        }
    }

    private void clearHubStores(HubContext self) {
        Object result;
        try {
            CoreLogger.logDebug("[Hub] Controller is being cleansed.", "IBG-Core");
            CoreLogger.logVerbose("[Hub] Delegating cleansing command to registered store ...", "IBG-Core");
            Iterable stores = self.listeners;
            ArrayList futures = new ArrayList<>(IterableUtils.collectionSizeOrDefault(stores, 10));
            for (LogStore store : (Iterable<LogStore>) stores) {
                // Every store gets its own HubStoreTask before any future is awaited.
                futures.add(store.submitTask(new HubStoreTask(store, 0)));
            }
            // Waiting on each future means directory deletion begins only after every store task
            // has finished; a task failure or interruption lands in the outer catch.
            for (Future future : (ArrayList<Future>) futures) {
                future.get();
            }

            CoreLogger.logVerbose("[Hub] Deleting old spans directories ...", "IBG-Core");
            FileOperation fileOperation = new FileOperation(1);
            FileCollector fileCollector = new FileCollector(1);
            DataHubDirectory directory = self.hub;
            // With no hub directory there are no spans to delete, and the result stays null.
            result = directory != null
                    ? new FileOperation2(fileCollector, 5, fileOperation).operateOnSpans(directory)
                    : null;
        } catch (Throwable t) {
            result = ResultHelper.failure(t);
        }
        // A failure from submitting, waiting or deleting is logged here once, under the cleansing
        // error message.
        ErrorReporter.logErrorDefaultTag(6, result, "[Hub] Error while cleansing hub data stores.", null);
    }

    private void trimOldScreenshotDirs(ScreenshotTrimTask self) {
        // Listing happens outside the try, so its failures are not logged here but reach run.
        List files = self.listDirectories(false);
        Object result;
        try {
            int size = files.size();
            result = Unit.INSTANCE;
            // At most 4 directories are kept: 5 or more trigger trimming of the excess, while 4 or
            // fewer are left as they are.
            if (size >= 5) {
                int excess = files.size() - 4;
                Object deltaResult;
                // An excess of 1 is expected; more, as with 7 directories giving an excess of 3,
                // logs a max delta failure, but trimming still goes ahead.
                if (excess <= 1) {
                    deltaResult = Unit.INSTANCE;
                } else {
                    try {
                        throw new IllegalStateException("Max delta exceeded.");
                    } catch (Throwable t) {
                        deltaResult = ResultHelper.failure(t);
                    }
                }
                ErrorReporter.logErrorDefaultTag(6, deltaResult, "Repro screenshots dirs exceeded max allowed delta.", null);
                ArrayList sortedFiles = CollectionsKt.toMutableList(
                        CollectionsKt.sortedWith(files, new FileSortComparator(12)));
                // Removes and deletes the first excess entries in the comparator's order, for
                // example the first 3 of 7; null entries are skipped but still count.
                for (int i = 0; i < excess; i++) {
                    File file = (File) ListUtils.removeFirst(sortedFiles);
                    if (file != null) {
                        FileDeleter.delete(file);
                    }
                }
            }
        } catch (Throwable t) {
            result = ResultHelper.failure(t);
        }
        // Logs once for any failure while trimming; a normal run leaves the Unit result.
        ErrorReporter.logErrorDefaultTag(6, result, "Couldn't trim repro screenshots old dirs.", null);
    }
}
