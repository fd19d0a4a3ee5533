package app.lambda;

import android.content.SharedPreferences;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.networkv2.NetworkManager;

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
import app.terminations.TerminationsLocator;
import app.util.ErrorLogger;
import network.RequestBuilder;
import network.RequestParam;
import rensafen.RensaFenState;

/**
 * Written from its callers (EventListenerWrapper kind 0, MigrationSyncTask, CrashPlugin, which starts
 * it with the crash module): the SDK's app-termination handler. It notes in the SDK preferences
 * whether the app is in the foreground (an activity resumed, none paused since); a launch whose
 * first lifecycle event finds the previous run still marked foreground means that run was
 * terminated while the user saw it. On the first STARTED event of a launch (EventListenerWrapper
 * kind 0 then disposes the subscription) it runs migrateAndSync on the terminations executor,
 * which stores that termination in terminations_table and syncs the stored ones: while the
 * features' android_user_termination is on (FeaturesResponseHandler kind 2), each is sent
 * (POST /crashes/android_user_termination, as app.task2.TaskRunner kind 9 builds it) and removed
 * once the server took it.
 */
public final class ObserverWrapper {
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
            ContentValues values = new ContentValues();
            values.put("id", System.currentTimeMillis());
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

    /** Sends the stored terminations while the feature is available; returns the ids still stored. */
    public synchronized List<Long> sync() {
        List<Long> terminations = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("terminations_table", new String[]{"id"}, null, null, "id")) {
            while (cursor != null && cursor.moveToNext()) {
                terminations.add(cursor.getLong(0));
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
        for (Long id : new ArrayList<>(terminations)) {
            RequestBuilder builder = new RequestBuilder();
            builder.endpoint = "/crashes/android_user_termination";
            builder.method = "POST";
            builder.addParameter(new RequestParam(id, "reported_at"));
            try {
                JSONObject error = new JSONObject().put("name", "User Termination")
                        .put("exception", "User Termination: " + message).put("message", message).put("stackTrace", "");
                builder.addParameter(new RequestParam(new JSONObject().put("error", error).toString(), "title"));
                builder.addParameter(new RequestParam(0, "attachments_count"));
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        DatabaseSession done = DatabaseManager.getInstance().openDatabase();
                        try {
                            done.delete("terminations_table", "id = ?", new String[]{String.valueOf(id)});
                        } finally {
                            done.close();
                        }
                        terminations.remove(id);
                    }

                    @Override
                    public void onError(Object error) {
                        ErrorLogger.logError("IBG-CR", "Termination " + id + " couldn't be sent", (Throwable) error);
                    }
                });
            } catch (JSONException | RuntimeException e) {
                ErrorLogger.logError("IBG-CR", "Termination " + id + " couldn't be sent", e);
            }
        }
        return terminations;
    }
}
