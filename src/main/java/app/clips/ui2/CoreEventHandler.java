/*
 * Routes core events to bug-reporting work. onCoreEvent compares the event with singleton events
 * first and then tests its type, acting on the first match and returning. Sync and send requests
 * start other components, a last-bug-time reset zeroes a stored timestamp, and an encryption
 * change moves stored bugs from the legacy store into the encrypted one. Feature payloads and
 * repro states update static flags on ConfigurationsProvider and then notify the event sink and
 * the feature registry. The migrator and the legacy store are created lazily and kept in static
 * fields of BugsStoreProvider, so they outlive a single call.
 */
package app.clips.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.bugs.ExcludeFrustratingBugs;
import app.bugs.FrustratingBugs;
import app.dispatch4.PrefsHolder;
import app.diagnostics2.TaskDispatcher;
import app.runner.ReportedException;
import app.util.BugsStoreProvider;
import app.util.ErrorLogger;
import configs.ConfigurationsProvider;
import app.state.StateKey;
import coreevents.DatabaseEvent;
import app.state.ReproStateKey;
import app.state.FeaturesFetchedState;
import coreevents.LastBugTimeReset;
import coreevents.SendRequested;
import coreevents.SyncRequested;
import app.db.manager.DatabaseManager;
import app.providers.PrefsFactory;
import handles.SwitchHandle;
import logging.Logger2;
import model.Bug;
import plugins.BugReportingPlugin;
import instabug.prefs.PreferenceStore;
import invocation.FeatureRegistry;
import reporting.BugReportingListener;
import app.settings.SettingsManager;
import app.db.manager.DatabaseSession;
import storage.BugStore;
import sync.ReportSync;
import tasks.EventSink;

public abstract class CoreEventHandler {
    public static BugReportingListener bugReportingListener;

    /**
     * Handles one event per call, and events that match no check are ignored. Only the encryption
     * branch reads context, and it skips migration when context is null.
     */
    public static void onCoreEvent(Context context, StateKey coreEvent) {
        boolean z;
        ErrorLogger.logVerbose("IBG-BR", "receive new IBG core event: " + coreEvent);
        // The equality checks run before the instanceof checks, so these singleton events never
        // reach the feature or repro branches.
        if (coreEvent.equals(SyncRequested.INSTANCE)) {
            ExcludeFrustratingBugs.instance.onSync();
            FrustratingBugs.instance.onSync();
            return;
        }
        if (coreEvent.equals(SendRequested.INSTANCE)) {
            ReportSync.getInstance().start();
            return;
        }
        if (coreEvent.equals(LastBugTimeReset.INSTANCE)) {
            SettingsManager.getInstance().getClass();
            PrefsHolder instance = PrefsHolder.getInstance();
            // The timestamp is reset only when both the holder and its secondary editor exist;
            // otherwise the event is dropped silently.
            if (instance != null) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) instance.secondary;
                if (editor != null) {
                    editor.putLong("last_bug_time", 0L);
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    editor.apply();
                    return;
                }
                return;
            }
            return;
        }
        boolean equals = coreEvent.equals(DatabaseEvent.ENCRYPTION_CHANGED);
        if (equals) {
            if (context != null) {
                // Builds the migrator once, with the encrypted store as primary and the legacy
                // store as secondary; the legacy store is itself created once and reused by the
                // failure path below.
                if (BugsStoreProvider.migrator == null) {
                    TaskDispatcher taskDispatcher = new TaskDispatcher(23, false);
                    taskDispatcher.setPrimary(BugsStoreProvider.encryptedStore());
                    if (BugsStoreProvider.legacyStore == null) {
                        BugsStoreProvider.legacyStore = new SwitchHandle(13);
                    }
                    taskDispatcher.setSecondary(BugsStoreProvider.legacyStore);
                    BugsStoreProvider.migrator = taskDispatcher;
                }
                TaskDispatcher taskDispatcher2 = BugsStoreProvider.migrator;
                // Bugs are read from the secondary (legacy) store and written to the primary
                // (encrypted) one.
                BugStore legacyStore = (BugStore) taskDispatcher2.getSecondary();
                try {
                    // Without the table there is nothing to migrate, and only the finally block
                    // runs.
                    if (TaskDispatcher.bugsTableExists()) {
                        ArrayList bugs = legacyStore.getBugs(context);
                        if (!bugs.isEmpty()) {
                            ErrorLogger.logDebug("IBG-BR", "Migrating " + bugs.size() + " bugs to encrypted table");
                            Iterator it = bugs.iterator();
                            while (it.hasNext()) {
                                Bug bug = (Bug) it.next();
                                String str = bug.id;
                                // A bug with a null id is neither inserted nor deleted, so it
                                // stays in the legacy store.
                                if (str != null) {
                                    try {
                                        // Makes the JSONException handler below reachable for the compiler.
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        ((BugStore) taskDispatcher2.getPrimary()).insertBug(bug);
                                    } catch (JSONException e) {
                                        Logger2.report(0, "Failed to migrate bug with id " + str + " to encrypted DB, dropping it.", e);
                                    }
                                    // Deletion runs whether or not the insert succeeded, so a bug
                                    // whose insert throws JSONException is dropped, not retried.
                                    // For example, with three bugs where the second fails, two
                                    // reach the encrypted store and none remain in the legacy one.
                                    legacyStore.deleteBug(str);
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any other exception empties bugs_table in one transaction, so a failed
                    // migration leaves no legacy bugs behind.
                    if (BugsStoreProvider.legacyStore == null) {
                        BugsStoreProvider.legacyStore = new SwitchHandle(13);
                    }
                    SwitchHandle handle = BugsStoreProvider.legacyStore;
                    handle.getClass();
                    DatabaseSession session = DatabaseManager.getInstance().openDatabase();
                    session.beginTransaction();
                    // If the delete throws, the transaction is ended and the session closed before
                    // rethrowing, and the finally block below still closes the legacy store.
                    try {
                        session.delete("bugs_table", null, null);
                        session.setTransactionSuccessful();
                    } catch (Throwable th) {
                        session.endTransaction();
                        session.close();
                        throw th;
                    }
                    session.endTransaction();
                    session.close();
                    synchronized (session) {
                    }
                    ErrorLogger.logError("IBG-BR", "Failed to migrate bugs to encrypted DB, dropping them.", e2);
                    Logger2.report(0, "Failed to migrate bugs to encrypted DB, dropping them.", new ReportedException(e2.getMessage()));
                } finally {
                    // Runs on success, on the dropping path and on a rethrow, so the legacy store
                    // is closed however the try ends.
                    legacyStore.close();
                }
            }
            // An encryption event with a null context is consumed here without doing anything.
            return;
        }
        BugReportingPlugin plugin = BugReportingPlugin.INSTANCE;
        // An event that is neither a feature payload nor a repro state reaches the plain return
        // below and has no effect.
        if (!(coreEvent instanceof FeaturesFetchedState)) {
            if (coreEvent instanceof ReproStateKey) {
                // When this value is null both flags keep their previous values, but the listeners
                // below are still notified.
                Integer num = (Integer) ((ReproStateKey) coreEvent).reproState.get(1);
                if (num != null) {
                    int intValue = num.intValue();
                    // For example, 0 gives modeEnabled false and modeExtended false, 1 gives true
                    // and false, and 2 or more gives true for both.
                    if (intValue > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    ConfigurationsProvider.modeEnabled = z;
                    ConfigurationsProvider.modeExtended = intValue > 1;
                }
                // Listeners are notified whether or not the flags changed.
                PrefsFactory.getEventSink().accept(ConfigurationsProvider.INSTANCE);
                FeatureRegistry.instance.onFeaturesUpdated(plugin);
                return;
            }
            return;
        }
        String str2 = ((FeaturesFetchedState) coreEvent).response;
        // A null response skips parsing but still reaches the notifications at the end.
        if (str2 != null) {
            try {
                JSONObject jsonObject = new JSONObject(str2);
                JSONObject optJSONObject = jsonObject.optJSONObject("product_usage_exceeded");
                // A missing product_usage_exceeded object or bug_reporting key counts as false,
                // and usageExceededSet records that the flag has been set.
                boolean optBoolean = optJSONObject != null ? optJSONObject.optBoolean("bug_reporting") : false;
                ConfigurationsProvider.usageExceeded = optBoolean;
                ConfigurationsProvider.usageExceededSet = true;
                SharedPreferences sharedPreferences = PreferenceStore.getSharedPreferences();
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                // The flag is saved only when shared preferences are available; the in-memory
                // value above is set either way.
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean("bug_reporting_usage_exceeded", optBoolean);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
                JSONObject optJSONObject2 = jsonObject.optJSONObject("bugs");
                if (optJSONObject2 != null) {
                    // The bugs object is used only when it has an rsa key, so an absent key leaves
                    // rsaEnabled unchanged; a value that optBoolean cannot read as a boolean gives
                    // true.
                    if (!optJSONObject2.has("rsa")) {
                        optJSONObject2 = null;
                    }
                    if (optJSONObject2 != null) {
                        boolean optBoolean2 = optJSONObject2.optBoolean("rsa", true);
                        ConfigurationsProvider.rsaEnabled.setValue(ConfigurationsProvider.properties[2], Boolean.valueOf(optBoolean2));
                    }
                }
                // Both receive the whole payload, after the bug-reporting flags have been stored.
                ErrorLogger.applyFeatures(jsonObject);
                ErrorLogger.applySettings(jsonObject);
            } catch (Exception e3) {
                // A malformed response or a failure while applying stops the remaining steps, but
                // values already written stay in place and the notifications below still run.
                Logger2.report(0, "couldn't parse bug reporting feature flags ", e3);
            }
        }
        // Runs for every feature payload, including null or unparsable ones, so listeners see the
        // current ConfigurationsProvider state.
        EventSink sink = PrefsFactory.getEventSink();
        sink.accept(ConfigurationsProvider.INSTANCE);
        FeatureRegistry.instance.onFeaturesUpdated(plugin);
    }
}
