package app.anrsync;

import android.content.Context;
import android.database.Cursor;

import com.instabug.library.networkv2.NetworkManager;


import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import app.wrapper.ScheduleController;
import network.RequestBuilder;
import network.RequestParam;

/**
 * As used by its caller (app.chat.sync.Callback task 3): the ANR sync job. Each stored ANR
 * (anrs_table) is sent (POST /crashes/anr: main thread, other threads, message) and removed once
 * the server took it; the files of its folder (its state) then go under the server's token. start() runs the job on the "ANR" executor.
 */
public final class AnrSyncJob extends ScheduleController {
    private static AnrSyncJob instance;

    public static synchronized AnrSyncJob getInstance() {
        if (instance == null) {
            instance = new AnrSyncJob();
        }
        return instance;
    }

    public void start() {
        enqueue(this::runJob, "ANR");
    }

    @Override
    public void runJob() {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return;
        }
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("anrs_table", new String[]{"anr_id", "anr_main_thread_data", "anr_rest_of_threads_data", "long_message"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                send(context, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            }
        } finally {
            session.close();
        }
    }

    private static void send(final Context context, final String id, String mainThread, String otherThreads, String message) {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/crashes/anr";
        builder.method = "POST";
        builder.addParameter(new RequestParam(mainThread, "main_thread_details"));
        builder.addParameter(new RequestParam(otherThreads, "threads_details"));
        builder.addParameter(new RequestParam(message, "message"));
        try {
            NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    // The ANR's folder (its anr_state and visual steps) goes under the token the
                    // server answered with, as a crash's attachments do (Yc.CrashUploadSteps).
                    java.io.File folder = new java.io.File(app.files.AttachmentDirectories.getAttachmentInternalDirectory(context), id);
                    try {
                        String token = new org.json.JSONObject(String.valueOf(((com.instabug.library.networkv2.RequestResponse) response).getResponseBody())).optString("id", null);
                        if (token != null && Yc.CrashUploadSteps.uploadFiles(folder, token)) {
                            folder.delete();
                        }
                    } catch (org.json.JSONException e) {
                        ErrorLogger.logError("IBG-CR", "ANR " + id + ": unreadable answer", e);
                    }
                    DatabaseSession session = DatabaseManager.getInstance().openDatabase();
                    try {
                        session.delete("anrs_table", "anr_id = ?", new String[]{id});
                    } finally {
                        session.close();
                    }
                }

                @Override
                public void onError(Object error) {
                    ErrorLogger.logError("IBG-CR", "ANR " + id + " couldn't be sent", (Throwable) error);
                }
            });
        } catch (RuntimeException e) {
            ErrorLogger.logError("IBG-CR", "ANR " + id + " couldn't be sent", e);
        }
    }
}
