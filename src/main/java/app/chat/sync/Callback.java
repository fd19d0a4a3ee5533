/*
 * A Runnable that runs one of many background maintenance jobs for the SDK, picked by the integer
 * task id passed to its constructor. The jobs persist a foreground timestamp, migrate the user
 * UUID, delete stale crash and ANR state files, start upload and sync jobs, repair cached survey
 * responses and record session durations. Ids outside 0 to 26 match no case, so run() does nothing
 * for them. Case 21 queues a new Callback(22) on the session handler's executor, so the duration
 * update runs there rather than on the caller's thread. The three state-file cleanups take the
 * same lock on MiscUtils.class, and cases 6, 22 and 25 turn any Throwable into a failure result
 * that is logged rather than rethrown.
 */
package app.chat.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.json.JSONException;

import app.anrdb.AnrTokenStore;
import app.anrsync.AnrSyncJob;
import app.cache.InstanceCache;
import app.common.TaggedWorker;
import app.crashcallback.CrashCallbacks;
import repro2.ReproConfig;
import app.crashdb.CrashTokenStore;
import app.crashevents.CrashEvents;
import reports.CrashReport;
import app.crashsync.CrashCleaner;
import app.db.manager.DatabaseSession;
import app.disk.DiskOperation;
import app.errors.SdkException;
import app.db.manager.DatabaseManager;
import instabug.util.FileLocator;
import instabug.util.FileUtils;
import store.HangStore;
import core.LazyValue;
import app.lookup.ResponseLookup;
import app.media2.Logger2;
import app.migration.UuidMigrationService;
import app.telemetry.Report;
import kotlin.Unit;
import app.result.ResultUnwrapper;
import app.pending.PendingResponses;
import app.providers.PrefsFactory;
import app.queue.PendingQueue;
import kotlin.reflect.KProperty;
import response.SurveyResponse;
import app.runner.TaskRunner;
import app.state.SessionState;
import app.session2.SessionEventHandler;
import v3.V3Session;
import app.dispatch4.ApplicationState;
import settings.PrefsHolder;
import app.state.NetworkKey;
import app.submit.ResponseSubmitter;
import models.Survey;
import app.sync2.SessionSyncJob;
import app.sync2.SyncJobBase;
import app.uploads.UploadJob;
import app.util.DeviceInfoFactory;
import app.util.ErrorLogger;
import app.util.EventBus;
import app.util.InstabugBridge;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.util.ThemeUtils;
import app.util4.MiscUtils;
import app.utils.BitmapUtils;
import app.wrapper.AppContextProvider;
import app.wrapper.CoreStateManager;
import app.wrapper.FeatureState;

public final class Callback implements Runnable {
    /**
     * Selects the branch run() executes; being final, a given Callback performs the same job every
     * time it is run.
     */
    public final int taskId;

    public Callback(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The second argument is accepted but not stored, so this behaves exactly like the
     * single-argument constructor.
     */
    public Callback(int taskId, Object ignored) {
        this.taskId = taskId;
    }

    /**
     * Reads the new UUID from the "ib_md5_uuid" preference, then either sends a migration request
     * pairing the old and new UUIDs or, when no migration is needed, resets the migration state.
     */
    private void migrateUuid() {
        ErrorLogger.logDebug("IBG-Core", "migrate UUID");
        ApplicationState.getInstance();
        String newUUID = null;
        // A missing holder or preferences object leaves newUUID null; that is logged further down
        // rather than raising an error.
        if (PrefsHolder.getInstance() != null) {
            SharedPreferences preferences = (SharedPreferences) PrefsHolder.getInstance().preferences;
            if (preferences != null) {
                newUUID = preferences.getString("ib_md5_uuid", null);
            }
        }
        if (SessionState.isUuidMigrationNeeded()) {
            ApplicationState.getInstance();
            // The pending flag is set before the UUIDs are checked, and this method does not clear
            // it on the null-UUID or JSONException paths.
            ApplicationState.setUuidMigrationPending(true);
            try {
                ApplicationState.getInstance();
                String oldUUID = ApplicationState.getOldUuid();
                if (oldUUID == null) {
                    ErrorLogger.logVerbose("IBG-Core", "old uuid is null");

                } else if (newUUID == null) {
                    ErrorLogger.logVerbose("IBG-Core", "New UUID is null");

                } else {
                    // Both UUIDs are stored locally before the network request is issued, so they
                    // are kept even if the request later fails.
                    SessionState.storeUuids(oldUUID, newUUID);
                    UuidMigrationService callback;
                    // The singleton is created under the class lock, so concurrent callers share
                    // one instance and one NetworkManager.
                    synchronized (UuidMigrationService.class) {
                        if (UuidMigrationService.instance == null) {
                            UuidMigrationService service = new UuidMigrationService();
                            service.networkManager = new NetworkManager();
                            UuidMigrationService.instance = service;
                        }
                        callback = UuidMigrationService.instance;
                    }
                    callback.migrateUuid(oldUUID, newUUID, new TaggedWorker(oldUUID, 2, newUUID));
                }
            } catch (JSONException e) {
                ErrorLogger.logError("IBG-Core", "Something went wrong while do UUID migration request", e);
            }
        } else {
            SessionState.resetUuidMigration();
            if (newUUID == null) {
                ErrorLogger.logVerbose("IBG-Core", "New UUID is null");
            }
        }
    }

    /**
     * Deletes crash_state files on disk that no stored crash record points to. If crash records
     * remain, it then prunes stale tokens and starts CrashCleaner.
     */
    private void cleanStaleCrashStates() {
        // Same lock as deleteAllCrashes and the ANR cleanup in case 3, so these state-file
        // deletions never run concurrently.
        synchronized (MiscUtils.class) {
            ArrayList<File> crashStateFiles = FileUtils.getFilesByKey("files:crash_state:");

            if (!crashStateFiles.isEmpty()) {
                ErrorLogger.logVerbose("IBG-CR", "Found " + crashStateFiles.size() + " stale crash state files on disk, cleaning ...");
                ArrayList<String> crashTokens = CrashTokenStore.getStateUris();

                for (File stateFile : crashStateFiles) {
                    try {
                        boolean shouldDeleteFile = true;

                        for (String crashToken : crashTokens) {
                            // Keeps the file when any stored URI contains the part of its name
                            // after the marker and one separator. For "crash_state_abc", indexOf
                            // gives 0, plus 11 plus 1 is 12, so the suffix "abc" is searched for.
                            if (crashToken.contains(stateFile.getName().substring(stateFile.getName().indexOf("crash_state") + "crash_state".length() + 1))) {
                                shouldDeleteFile = false;
                                break;
                            }
                        }
                        if (shouldDeleteFile) {
                            // A failed delete is only logged; the file stays on disk until a later
                            // run.
                            if (stateFile.delete()) {
                                ErrorLogger.logVerbose("IBG-CR", "file " + stateFile.getName() + " is deleted");
                            } else {
                                ErrorLogger.logVerbose("IBG-CR", "file " + stateFile.getName() + " is not deleted");
                            }
                        }
                    } catch (Exception exception) {
                        ErrorLogger.logWarning("IBG-CR", "Error: " + exception.getMessage() + " while cleaning stale ANR state files");
                        // fail in silence
                        Logger2.reportNonFatal(
                                0,
                                "can't clean Stale Crashes State Files",
                                exception);
                    }

                }
            }

        }

        // Runs after the lock is released. Token pruning and the cleaner start only when at least
        // one crash record exists.
        if (CrashTokenStore.getCount() > 0) {
            CrashTokenStore.cleanStale();
            CrashCleaner.getInstance().start();
        }
    }

    /**
     * For every stored crash id, loads the report and deletes its state file, its attachments and
     * its record. Without an application context it does nothing.
     */
    private void deleteAllCrashes() {
        if (AppContextProvider.getApplicationContext() != null) {
            ArrayList<String> crashTokens = CrashTokenStore.getIds();

            // The list is consumed from the head, and every path through the body removes index 0,
            // so the loop ends after one pass per id.
            while (crashTokens.size() > 0) {
                String crashToken = crashTokens.get(0);
                CrashReport crashReport = CrashTokenStore.retrieve(AppContextProvider.getApplicationContext(), crashToken);
                // A report that cannot be loaded is dropped from the work list, but its stored
                // record is not deleted.
                if (crashReport == null) {
                    ErrorLogger.logWarning("IBG-CR", "Something went wrong while retrieving crash " + crashToken + " while deleting all crashes");
                    crashTokens.remove(0);
                    continue;
                }
                Report state = crashReport.reportState;
                if (state != null) {
                    Uri stateUri = state.stateUri;
                    if (stateUri != null) {
                        // Uses the lock shared with the state-file cleanups. The context is
                        // checked again inside the lock before the disk operation runs.
                        synchronized (MiscUtils.class) {
                            if (AppContextProvider.getApplicationContext() != null) {
                                try {
                                    // Exceptions and OutOfMemoryError are reported as non-fatal,
                                    // so the attachment and record deletion below still run.
                                    new DiskOperation(3, stateUri).execute(null);
                                } catch (Exception | OutOfMemoryError error) {
                                    Logger2.reportNonFatal(0, "crash state file couldn't be removed", error);
                                }
                            }
                        }
                    }
                }
                MiscUtils.deleteAttachments(crashReport);
                String cachedStateUri = crashReport.id;

                // The record is removed by the report's id; a null id leaves the record in the
                // store.
                if (cachedStateUri != null) {
                    CrashTokenStore.delete(cachedStateUri);
                }
                crashTokens.remove(0);
            }
        }
    }

    /**
     * Deletes sdk_events rows whose count is zero. String literals are interned, so any code that
     * synchronizes on the same literal shares this lock.
     */
    private void resetZennoNorCount() {
        synchronized ("sdk_events_lock") {
            // When no database session can be opened, the delete is skipped.
            DatabaseSession database = DatabaseManager.getInstance().openDatabase();
            if (database != null) {
                database.delete("sdk_events", "count = 0 ", null);
            }
        }
    }

    private void placeholder() {
    }

    @Override
    public void run() {
        // Stays null on success. Failing branches replace it with a ResultHelper failure, which
        // ResultUnwrapper.exceptionOrNull turns back into the Throwable that gets logged.
        Object outcome = null;
        switch (taskId) {
            // Saves the current wall-clock time with commit(), which writes synchronously on the
            // running thread.
            case 0: {
                ApplicationState.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                if (PrefsHolder.getInstance() != null) {
                    SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) PrefsHolder.getInstance().editor;
                    if (prefsEditor != null) {
                        prefsEditor.putLong("ib_last_foreground_time", currentTimeMillis).commit();
                    }
                }
                break;
            }
            case 1:
                CoreStateManager.getInstance().update();
                break;
            case 2:
                ApplicationState.getInstance();
                // Acts only when the DISABLE_ON_LOW_MEMORY feature resolves to ENABLED (the
                // default passed is false). It then reports a non-fatal, disables the SDK and sets
                // the DeviceInfoFactory flag.
                if (ApplicationState.getFeatureState("DISABLE_ON_LOW_MEMORY", false) == FeatureState.ENABLED) {
                    Logger2.reportNonFatal(1, "Disabling Instabug temporaily", new SdkException("Device is running low on memory"));
                    AppContextProvider.disable();
                    DeviceInfoFactory.enabled = true;
                }
                break;
            case 3:
                // Mirrors cleanStaleCrashStates for anr_state files and skips null tokens.
                // Afterwards it only starts AnrSyncJob and has no token-pruning step.
                synchronized (MiscUtils.class) {

                    ArrayList<File> anrStateFiles = FileUtils.getFilesByKey("files:anr_state:");

                    if (!anrStateFiles.isEmpty()) {
                        ErrorLogger.logVerbose("IBG-CR", "Found " + anrStateFiles.size() + " stale ANR state files on disk, cleaning ...");
                        ArrayList<String> crashTokens = AnrTokenStore.getStateUris();

                        for (File stateFile : anrStateFiles) {
                            try {
                                boolean shouldDeleteFile = true;
                                for (String crashToken : crashTokens) {
                                    // For "anr_state_xyz", indexOf gives 0, plus 9 plus 1 is 10,
                                    // so the suffix "xyz" decides whether the file is kept.
                                    if (crashToken != null && crashToken.contains(stateFile.getName().substring(stateFile.getName().indexOf("anr_state") + "anr_state".length() + 1))) {
                                        shouldDeleteFile = false;
                                        break;
                                    }
                                }

                                if (shouldDeleteFile) {
                                    if (stateFile.delete()) {
                                        ErrorLogger.logVerbose("IBG-CR", "file " + stateFile.getName() + " is deleted");
                                    } else {
                                        ErrorLogger.logVerbose("IBG-CR", "file " + stateFile.getName() + " is not deleted");
                                    }
                                }
                            } catch (Exception exception) {
                                ErrorLogger.logWarning("IBG-CR", "Error: " + exception.getMessage() + " while cleaning stale ANR state files");
                                // fail in silence
                                Logger2.reportNonFatal(
                                        0,
                                        "can't clean Stale ANR State Files",
                                        exception);
                            }
                        }
                    }
                }
                if (AnrTokenStore.getCount() > 0) {
                    AnrSyncJob.getInstance().start();
                }
                break;
            case 4:
                try {
                    // Any exception is logged as an API error under the label
                    // "BugReporting.getUsageExceeded" and goes no further.
                    BugReporting.c();
                } catch (Exception exception) {
                    InstabugBridge.logApiError("BugReporting.getUsageExceeded", exception);
                }
                break;
            case 5:
                migrateUuid();
                break;
            case 6: {
                // Reads the delegated Kotlin property crashMetaDataCallbackEnabled through its
                // KProperty. Only when it is true is CrashEvents.INSTANCE read, which forces that
                // class to initialise if it has not yet.
                try {
                    CrashCallbacks crashCallbacks = CrashCallbacks.INSTANCE;
                    ReproConfig config = InstanceCache.getReproConfig();
                    KProperty property = ReproConfig.$$delegatedProperties[1];
                    if ((!((Boolean) config.crashMetaDataCallbackEnabled$delegate.getValue(property, config)).booleanValue() ? null : crashCallbacks) != null) {
                        CrashEvents crashEvents = CrashEvents.INSTANCE;
                    }
                } catch (Throwable throwable) {
                    // Any Throwable, including one from reading the property, becomes a failure
                    // that is logged just below.
                    outcome = ResultHelper.createFailure(throwable);
                }
                Throwable th = ResultUnwrapper.exceptionOrNull(outcome);
                if (th != null) {
                    ErrorLogger.logError("IBG-CR", "Something went wrong while calling OnCrashSentCallback", th);
                }
                break;
            }
            case 7:
                // Posts the NETWORK key on the event bus and does no other work.
                EventBus.postEvent(NetworkKey.NETWORK);
                break;
            case 8: {
                // AlarmManagerSchedulerBroadcastReceiver's completion callback for a scheduled upload: empty.
                break;
            }
            case 9:
                cleanStaleCrashStates();
                break;
            case 10: {
                // Encrypts every file in the directory that FileUtils does not report as already
                // encrypted, so repeated runs skip done files. A null directory skips the job.
                File directory = PrefsFactory.getInstance().getDirectory();
                if (directory != null) {
                    for (File toEncrypt : FileLocator.listFilesIn(directory)) {
                        if (!FileUtils.isEncrypted(toEncrypt.getPath())) {
                            ThemeUtils.encryptOnLegacyDevices(toEncrypt.getPath());
                        }
                    }
                }
                break;
            }
            case 12:
                // Looks up each cached survey's response by current UUID, the value 1 and survey
                // id. Only surveys with a match get the response attached, and they are saved in
                // one updateAll batch.
                ArrayList<Survey> surveysWithResponses = BitmapUtils.getResponses();
                if (!surveysWithResponses.isEmpty()) {
                    String identifyResponse = SessionState.getUuid();
                    ArrayList<Survey> surveyList = new ArrayList<>();
                    for (Survey survey : surveysWithResponses) {
                        SurveyResponse response = ResponseLookup.find(identifyResponse, 1, survey.id);
                        if (response != null) {
                            survey.response = response;
                            surveyList.add(survey);
                        }
                    }
                    if (!surveyList.isEmpty()) {
                        BitmapUtils.updateAll(surveyList);
                    }
                }
                break;
            case 13:
                // uploadCrashes runs before uploadPendingCrashes; if the first throws, the second
                // is skipped for this run and the error is logged.
                if (AppContextProvider.getApplicationContext() != null) {
                    try {
                        CrashCleaner.uploadCrashes(AppContextProvider.getApplicationContext());
                        CrashCleaner.uploadPendingCrashes(AppContextProvider.getApplicationContext());
                    } catch (Exception exception) {
                        ErrorLogger.logError("IBG-CR", "Error " + exception.getMessage() + "occurred while uploading crashes", exception);
                    }
                } else {
                    ErrorLogger.logDebug("IBG-CR", "Context was null while uploading Crashes");
                }
                break;
            case 14:
                ThemeUtils.setPushTokenSent(true);
                break;
            case 15:
                deleteAllCrashes();
                break;
            case 17: {
                // Both queues are read, and the upload job starts when either one holds items.
                ArrayList<?> pendingItems = PendingQueue.getPendingItems();
                ArrayList<?> failedItems = PendingQueue.getFailedItems();
                if (!pendingItems.isEmpty() || !failedItems.isEmpty()) {
                    UploadJob.getInstance().start();
                }
                break;
            }
            case 18:
                SurveyPlugin.e();
                break;

            case 19:
                // Resets every cached survey's status to 0 and saves each one individually, unlike
                // the batched update in case 12.
                ArrayList<Survey> stuckResponses = BitmapUtils.getResponses();
                for (Survey surveyCachedResponse : stuckResponses) {
                    surveyCachedResponse.status = 0;
                    BitmapUtils.update(surveyCachedResponse);
                }
                break;
            case 21: {
                // The executor is a lazily obtained value. Handing Callback(22) to it moves the
                // duration write off the current thread.
                SessionEventHandler handler = SessionEventHandler.INSTANCE;
                ((Executor) SessionEventHandler.executor.getValue()).execute(new Callback(22));
                break;
            }
            case 25: {
                Object syncOutcome;
                try {
                    SessionEventHandler sessionsManager = SessionEventHandler.INSTANCE;
                    // Synced sessions are deleted before the remaining ones are synced.
                    SyncJobBase.deleteSyncedSessions();
                    SessionSyncJob.syncSessions();
                    syncOutcome = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    syncOutcome = ResultHelper.createFailure(throwable);
                }
                Throwable throwable1 = ResultUnwrapper.exceptionOrNull(syncOutcome);
                if (throwable1 != null) {
                    String message1 = StreamUtils.messageWithCause("Something Went Wrong while syncing Sessions", throwable1);
                    Logger2.reportNonFatal(0, message1, throwable1);
                    ErrorLogger.logError("IBG-Core", message1, throwable1);
                }
                break;
            }
            case 26:
                TaskRunner.getInstance();
                TaskRunner.runPending();
                break;
            case 11:
                // The submitter starts only when at least one pending response exists.
                if (!PendingResponses.getAll().isEmpty()) {
                    ResponseSubmitter.getInstance().start();
                }
                break;
            case 16:
                APMPlugin.b();
                break;
            case 20: {
                InstanceCache instance = InstanceCache.INSTANCE;
                // The hang store is made first; limit 0 then deletes every stored fatal hang.
                InstanceCache.getHangStore();
                HangStore.trim(0, AppContextProvider.getApplicationContext());
                break;
            }
            case 22: {
                SessionEventHandler handler = SessionEventHandler.INSTANCE;
                try {
                    // Duration is the current time minus the session start, both in microseconds.
                    // A start of 1000000 and a now of 4500000 store 3500000 under the session id
                    // in "ibg_session_duration". With no current session, nothing is written.
                    V3Session session = SessionEventHandler.currentSession;
                    if (session != null) {
                        long startMicros = session.startTime.micros;
                        long duration = TimeUtils.currentTimeStampMicroSeconds() - startMicros;
                        Number number = duration;
                        // A negative difference, as when the clock moves backwards, becomes null,
                        // so no duration is stored for that run.
                        if (duration < 0L) {
                            number = null;
                        }
                        if (number != null) {
                            long longValue = number.longValue();
                            SessionEventHandler sessionsManager = SessionEventHandler.INSTANCE;
                            Context context = AppContextProvider.getApplicationContext();
                            SharedPreferences sharedPreferences;
                            if (context != null) {
                                sharedPreferences = context.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE);
                            } else {
                                sharedPreferences = null;
                            }
                            SharedPreferences.Editor editor;
                            if (sharedPreferences != null) {
                                editor = sharedPreferences.edit();
                            } else {
                                editor = null;
                            }
                            if (editor != null) {
                                SharedPreferences.Editor updatedEditor = editor.putLong(session.id, longValue);
                                if (updatedEditor != null) {
                                    // apply() queues the write asynchronously. outcome becomes
                                    // Unit only on this path, and a Unit outcome is never logged
                                    // as an error.
                                    updatedEditor.apply();
                                    outcome = Unit.INSTANCE;
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    outcome = ResultHelper.createFailure(throwable);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
                if (error != null) {
                    String message = StreamUtils.messageWithCause("Something went wrong while updating session duration", error);
                    Logger2.reportNonFatal(0, message, error);
                    ErrorLogger.logError("IBG-Core", message, error);
                }
                break;
            }
            case 23:
                // Delegates to the sdk_events cleanup, which runs under its string-literal lock.
                resetZennoNorCount();
                break;
            case 24:
                FeaturesRequestPlugin.b();
                break;
        }
    }
}
