package app.crashsync;

import android.content.Context;
import android.database.Cursor;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONObject;

import java.util.ArrayList;

import app.crash.UploadState;
import app.handler.MultiTypeHandler;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import app.wrapper.ScheduleController;
import network.RequestBuilder;

/**
 * As used by its callers (app.chat.sync.Callback tasks 9 and 13): the crash sync job. Crashes
 * stored READY_TO_BE_SENT (crashes_table, crash_state) are sent (POST /crashes with the stored
 * crash JSON of crash_message, under the SDK's app token); a crash the server took goes on with
 * its attachments (POST /crashes/:crash_token/attachments) and is removed once they are sent;
 * crashes whose report went out earlier and whose attachments wait are taken up again. start() runs the job on the "CRASH" executor.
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

    /**
     * Sends every crash that is ready. The answer goes to the crash upload callbacks
     * (app.handler.MultiTypeHandler's default kind): the server's token ("id") moves the crash on
     * to its logs and attachments (Yc.CrashUploadSteps.i); a failed request leaves it stored for the next sync.
     */
    public static void uploadCrashes(final Context context) {
        for (String[] row : crashesIn(UploadState.READY_TO_BE_SENT.name())) {
            final String id = row[0];
            try {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/crashes";
                builder.method = "POST";
                builder.jsonBody = new JSONObject(row[1] == null ? "{}" : row[1]);
                final MultiTypeHandler callbacks = new MultiTypeHandler(context, 5, new Xc.CrashRecord(id, row[1], false));
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        String token = null;
                        try {
                            Object body = ((RequestResponse) response).getResponseBody();
                            token = body == null ? null : new JSONObject(String.valueOf(body)).optString("id", null);
                        } catch (org.json.JSONException e) {
                            ErrorLogger.logError("IBG-CR", "crash " + id + ": unreadable answer", e);
                        }
                        callbacks.F(token);
                    }

                    @Override
                    public void onError(Object error) {
                        callbacks.U(error);
                    }
                });
            } catch (Exception e) {
                ErrorLogger.logError("IBG-CR", "crash " + id + " couldn't be read", e);
            }
        }
    }

    /** Goes on with the crashes whose report was sent and whose attachments wait (Yc.CrashUploadSteps.i). */
    public static void uploadPendingCrashes(Context context) {
        ArrayList<String[]> pending = new ArrayList<>();
        for (String state : new String[]{UploadState.LOGS_READY_TO_BE_UPLOADED.name(), UploadState.ATTACHMENTS_READY_TO_BE_UPLOADED.name()}) {
            DatabaseSession session = DatabaseManager.getInstance().openDatabase();
            try (Cursor cursor = session.query("crashes_table", new String[]{"id", "temporary_server_token"}, "crash_state = ?", new String[]{state}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    pending.add(new String[]{cursor.getString(0), cursor.getString(1)});
                }
            } finally {
                session.close();
            }
        }
        for (String[] row : pending) {
            Xc.CrashRecord crash = new Xc.CrashRecord(row[0], null, false);
            crash.b = row[1];
            Yc.CrashUploadSteps.i(crash, context);
        }
    }
}
