package app.lambda;

import android.content.SharedPreferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import app.components.SdkCore;
import app.events.EventBusHolder;
import app.functions.NullaryFunction;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import prefs.PrefsProvider;
import app.chat.sync.LifecycleState;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.network.RequestCallbacks;
import app.providers.PrefsFactory;
import app.telemetry.Report;
import app.telemetry.ReproStepType;
import app.termination.Termination;
import app.termination.TerminationFactory;
import app.terminations.TerminationsLocator;
import app.util.ErrorLogger;
import instabug.util.AttachmentUnmarkTask;
import instabug.util.FileLocator;
import network.RequestBuilder;
import network.RequestParam;
import rensafen.RensaFenState;

/**
 * As used by its callers (EventListenerWrapper kind 0, MigrationSyncTask, CrashPlugin, which starts
 * it with the crash module): the SDK's app-termination handler. It notes in the SDK preferences
 * whether the app is in the foreground (an activity resumed, none paused since); a launch whose
 * first lifecycle event finds the previous run still marked foreground means that run was
 * terminated while the user saw it. On the first STARTED event of a launch (EventListenerWrapper
 * kind 0 then disposes the subscription) it runs migrateAndSync on the terminations executor,
 * which makes that termination (app.termination.TerminationFactory: its state file and the visual
 * steps in its directory), stores it in terminations_table and syncs the stored ones: while the
 * features' android_user_termination is on (FeaturesResponseHandler kind 2), each is sent
 * (POST /crashes/android_user_termination, with its state's items, as app.task2.TaskRunner kind 9
 * builds it), its attachments go under the server's token (/crashes/:token/attachments), and it is
 * removed once all are sent.
 */
public final class ObserverWrapper implements plugins.Plugin {
    static final String KEY_IN_FOREGROUND = "ib_terminations_in_foreground";

    /** The subscription waiting for this launch's first STARTED event (null once it came). */
    public Disposable disposable;
    private Disposable foregroundTracking;
    /** What the previous run left, read at this launch's first lifecycle event (null before). */
    private Boolean previousRunInForeground;

    /** Starts listening to this launch's lifecycle events. */
    public synchronized void start() {
        previousRunInForeground = null;
        if (foregroundTracking == null) {
            foregroundTracking = EventBusHolder.instance.subscribe((kotlin.jvm.functions.Function1<Object, Unit>) event -> {
                trackForeground(event);
                return Unit.INSTANCE;
            });
        }
        if (disposable == null) {
            disposable = EventBusHolder.instance.subscribe(new EventListenerWrapper(0, this));
        }
    }

    public synchronized void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (foregroundTracking != null) {
            foregroundTracking.dispose();
            foregroundTracking = null;
        }
    }

    private synchronized void trackForeground(Object event) {
        SharedPreferences prefs = PrefsProvider.getPreferences();
        if (prefs == null) {
            return;
        }
        if (previousRunInForeground == null) {
            previousRunInForeground = prefs.getBoolean(KEY_IN_FOREGROUND, false);
        }
        if (event == LifecycleState.RESUMED || event == LifecycleState.PAUSED) {
            prefs.edit().putBoolean(KEY_IN_FOREGROUND, event == LifecycleState.RESUMED).apply();
        }
    }

    /** The bound handler EventListenerWrapper kind 0 stands for. */
    public void onActivityEvent(LifecycleState event) {
        new EventListenerWrapper(0, this).onEvent(event);
    }

    /** Runs the operation on the terminations executor (one thread, in order). */
    public static void submitOperation(NullaryFunction operation) {
        Executor executor = SdkCore.getSingleThreadExecutor("terminations-executor");
        executor.execute(operation::invoke);
    }

    /**
     * Stores a termination of the previous run (once), then syncs the stored terminations; returns
     * their ids (the times they were found, ms), oldest first.
     */
    public synchronized List<Long> migrateAndSync() {
        if (Boolean.TRUE.equals(previousRunInForeground)) {
            previousRunInForeground = false;
            Context context = app.wrapper.AppContextProvider.getAppContext();
            // Its state (app_termination_state) and the run's visual steps go into its directory.
            Termination termination = TerminationFactory.create(context, System.currentTimeMillis(), null, Report.create(context), PrefsFactory.getStepsStore().getStepsFile());
            ContentValues values = new ContentValues();
            values.put("id", termination.id);
            values.put("termination_state", termination.retryCount);
            values.put("state", termination.stateFileUri == null ? null : termination.stateFileUri.toString());
            values.put("uuid", termination.metadata.path);
            DatabaseSession session = DatabaseManager.getInstance().openDatabase();
            try {
                session.insert("terminations_table", values);
            } finally {
                session.close();
            }
            // A force restart is a frustrating experience: the proactive-reporting prompt offers to report it.
            if (app.wrapper.FeatureManager.getInstance().getFeatureState("BUG_REPORTING") == app.wrapper.FeatureState.ENABLED) {
                com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity.show(app.wrapper.AppContextProvider.getAppContext(), "Force restarts");
            }
        }
        return sync();
    }

    /**
     * Sends the stored terminations while the feature is available (a sent one's attachments wait
     * under its server token, termination_state 2); returns the ids still stored.
     */
    public synchronized List<Long> sync() {
        Context context = app.wrapper.AppContextProvider.getAppContext();
        List<Termination> stored = new ArrayList<>();
        List<Long> terminations = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("terminations_table", new String[]{"id", "temporary_server_token", "termination_state", "state", "uuid"}, null, null, "id")) {
            while (cursor != null && cursor.moveToNext()) {
                Termination termination = new Termination(new AttachmentUnmarkTask(cursor.getString(4)), cursor.getLong(0));
                termination.token = cursor.getString(1);
                termination.retryCount = cursor.getInt(2);
                termination.stateFileUri = cursor.isNull(3) ? null : Uri.parse(cursor.getString(3));
                // Its attachments are the files its directory holds besides the state.
                for (File file : context == null ? new ArrayList<File>() : FileLocator.listFilesIn(termination.getReportDir(context))) {
                    if (!file.getName().equals("app_termination_state")) {
                        termination.eventLog.addAttachment(Uri.fromFile(file), ReproStepType.VISUAL_USER_STEPS, false);
                    }
                }
                stored.add(termination);
                terminations.add(termination.id);
            }
        } finally {
            session.close();
        }
        RensaFenState settings = (RensaFenState) TerminationsLocator.getConfig();
        if (!settings.isAvailableForSession()) {
            return terminations;
        }
        long thresholdSeconds = (Long) settings.thresholdDelegate.getValue(RensaFenState.properties[1], settings) / 1000;
        String message = String.format("The user terminated the app then relaunched it within %d seconds", thresholdSeconds);
        for (Termination termination : stored) {
            long id = termination.id;
            if (termination.retryCount > 1) {
                uploadAttachments(context, termination, terminations);
                continue;
            }
            RequestBuilder builder = new RequestBuilder();
            builder.endpoint = "/crashes/android_user_termination";
            builder.method = "POST";
            builder.addHeader(new RequestParam(termination.metadata.path, "id"));
            builder.addParameter(new RequestParam(termination.metadata.path, "id"));
            builder.addParameter(new RequestParam(id, "reported_at"));
            try {
                // The state's items go as the request's fields, current_activity excepted.
                if (termination.stateFileUri != null) {
                    JSONObject state = new JSONObject(new String(Files.readAllBytes(new File(termination.stateFileUri.getPath()).toPath()), StandardCharsets.UTF_8));
                    state.remove("current_activity");
                    for (java.util.Iterator<String> keys = state.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        builder.addParameter(new RequestParam(state.get(key), key));
                    }
                }
                JSONObject error = new JSONObject().put("name", "User Termination")
                        .put("exception", "User Termination: " + message).put("message", message).put("stackTrace", "");
                builder.addParameter(new RequestParam(new JSONObject().put("error", error).toString(), "title"));
                builder.addParameter(new RequestParam(termination.eventLog.attachments.size(), "attachments_count"));
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            termination.token = new JSONObject((String) ((RequestResponse) response).getResponseBody()).getString("id");
                        } catch (JSONException e) {
                            ErrorLogger.logError("IBG-CR", "Termination " + id + ": unreadable answer", e);
                            return;
                        }
                        termination.retryCount = 2;
                        ContentValues values = new ContentValues();
                        values.put("temporary_server_token", termination.token);
                        values.put("termination_state", termination.retryCount);
                        DatabaseSession sent = DatabaseManager.getInstance().openDatabase();
                        try {
                            sent.update("terminations_table", values, "id = ?", new String[]{String.valueOf(id)});
                        } finally {
                            sent.close();
                        }
                        uploadAttachments(context, termination, terminations);
                    }

                    @Override
                    public void onError(Object error) {
                        ErrorLogger.logError("IBG-CR", "Termination " + id + " couldn't be sent", (Throwable) error);
                    }
                });
            } catch (JSONException | IOException | RuntimeException e) {
                ErrorLogger.logError("IBG-CR", "Termination " + id + " couldn't be sent", e);
            }
        }
        return terminations;
    }

    /** Uploads a sent termination's attachments under its token; once all are sent, its row and files go. */
    private static void uploadAttachments(Context context, Termination termination, List<Long> terminations) {
        boolean[] allSent = {true};
        for (int i = 0; i < termination.eventLog.attachments.size(); i++) {
            File file = new File(termination.eventLog.attachments.get(i).getPath());
            RequestBuilder builder = new RequestBuilder();
            builder.endpoint = "/crashes/" + termination.token + "/attachments";
            builder.method = "POST";
            builder.addParameter(new RequestParam(termination.eventLog.types.get(i), "metadata[file_type]"));
            builder.file = file;
            NetworkManager.newInstance().doRequestOnSameThread(2, builder.build(), new RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    file.delete();
                }

                @Override
                public void onError(Object error) {
                    allSent[0] = false;
                    ErrorLogger.logError("IBG-CR", "Termination attachment " + file.getName() + " couldn't be uploaded", (Throwable) error);
                }
            });
        }
        if (!allSent[0]) {
            return;
        }
        DatabaseSession done = DatabaseManager.getInstance().openDatabase();
        try {
            done.delete("terminations_table", "id = ?", new String[]{String.valueOf(termination.id)});
        } finally {
            done.close();
        }
        if (context != null) {
            for (File file : FileLocator.listFilesIn(termination.getReportDir(context))) {
                file.delete();
            }
            termination.getReportDir(context).delete();
        }
        terminations.remove(termination.id);
    }
}
