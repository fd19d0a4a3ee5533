package app.crashsync;

import android.content.Context;
import android.database.Cursor;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONObject;

import java.util.ArrayList;

import app.crash.UploadState;
import app.crashdb.CrashTokenStore;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import app.wrapper.ScheduleController;
import network.RequestBuilder;

/**
 * Written from its callers (app.chat.sync.Callback tasks 9 and 13): the crash sync job. Crashes
 * stored READY_TO_BE_SENT (crashes_table, crash_state) are sent (POST /crashes with the stored
 * crash JSON of crash_message, under the SDK's app token) and removed once the
 * server took them; crashes whose report went out earlier and that wait only for their logs or
 * attachments are removed with their state files. start() runs the job on the "CRASH" executor.
 */
public final class CrashCleaner extends ScheduleController {
    private static CrashCleaner instance;

    public static synchronized CrashCleaner getInstance() {
        if (instance == null) {
            instance = new CrashCleaner();
        }
        return instance;
    }

    public void start() {
        enqueue(this::runJob, "CRASH");
    }

    @Override
    public void runJob() {
        Context context = AppContextProvider.getApplicationContext();
        if (context != null) {
            uploadCrashes(context);
            uploadPendingCrashes(context);
        }
    }

    private static ArrayList<String[]> crashesIn(String state) {
        ArrayList<String[]> rows = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("crashes_table", new String[]{"id", "crash_message"}, "crash_state = ?", new String[]{state}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            session.close();
        }
        return rows;
    }

    /** Sends every crash that is ready; a crash the server took is removed. */
    public static void uploadCrashes(Context context) {
        for (String[] row : crashesIn(UploadState.READY_TO_BE_SENT.name())) {
            final String id = row[0];
            try {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/crashes";
                builder.method = "POST";
                builder.jsonBody = new JSONObject(row[1] == null ? "{}" : row[1]);
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        ErrorLogger.logVerbose("IBG-CR", "crash " + id + " sent");
                        CrashTokenStore.delete(id);
                    }

                    @Override
                    public void onError(Object error) {
                        ErrorLogger.logError("IBG-CR", "crash " + id + " couldn't be sent", (Throwable) error);
                    }
                });
            } catch (Exception e) {
                ErrorLogger.logError("IBG-CR", "crash " + id + " couldn't be read", e);
            }
        }
    }

    /** Removes the crashes whose report was sent and which wait only for logs or attachments. */
    public static void uploadPendingCrashes(Context context) {
        ArrayList<String[]> pending = crashesIn(UploadState.LOGS_READY_TO_BE_UPLOADED.name());
        pending.addAll(crashesIn(UploadState.ATTACHMENTS_READY_TO_BE_UPLOADED.name()));
        for (String[] row : pending) {
            CrashTokenStore.delete(row[0]);
        }
    }
}
