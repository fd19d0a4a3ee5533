package hangsync;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.internal.AppTaskRunner;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import hangs.HangReport;
import network.RequestBuilder;
import network.RequestParam;
import store.HangStore;
import support.AttachmentHelper;
import support.CallbackHolder;

/**
 * The fatal hangs' sync (runnables.MultiTaskRunnable kind 16): each stored hang not sent yet is
 * sent (POST /crashes/fatal_hang: its message as the title, the main thread, the other threads,
 * the activity in front); AppTaskRunner kind 9 takes the answer (the server's id, state 2) and
 * goes on to the hang's logs step, which uploads its folder's files (its state) under that id,
 * after which its row and files are removed; a rate-limited hang is removed the same way.
 */
public final class FatalHangsTask {
    public void onAttachmentsUploaded(Context context, HangReport report) {
        if (report != null) {
            delete(report);
            ErrorLogger.debug("IBG-CR", "Fatal hang " + report.id + " sent");
        }
    }

    public void onRateLimited(HangReport report) {
        if (report != null) {
            delete(report);
        }
    }

    private static void delete(HangReport report) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.delete(HangStore.TABLE, "id = ?", new String[]{report.id});
        } finally {
            session.close();
        }
        AttachmentHelper.deleteAttachments(report.id);
    }

    /** The service the hangs are sent with. */
    public final Object uploadService = NetworkManager.newInstance();

    /**
     * A sent hang's logs step: marked so (3) in its row; the files of its folder (its
     * fatal_hang_state and visual steps) go under the server's token, as a crash's attachments do
     * (Yc.CrashUploadSteps), and once all went it is done.
     */
    public void uploadLogs(HangReport report) {
        report.syncState = 3;
        HangStore.update(report);
        Context context = AppContextProvider.getContext();
        if (context != null && Yc.CrashUploadSteps.uploadFiles(new java.io.File(app.files.AttachmentDirectories.getAttachmentInternalDirectory(context), report.id), report.serverId)) {
            onAttachmentsUploaded(context, report);
        }
    }

    public void syncFatalHangs() {
        List<HangReport> hangs = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query(HangStore.TABLE, null, null, null, "id")) {
            while (cursor != null && cursor.moveToNext()) {
                HangReport report = new HangReport(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
                report.serverId = cursor.getString(cursor.getColumnIndexOrThrow("temporary_server_token"));
                report.syncState = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
                report.message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
                report.jsonData = cursor.getString(cursor.getColumnIndexOrThrow("main_thread_details"));
                report.threadsDetails = cursor.getString(cursor.getColumnIndexOrThrow("threads_details"));
                report.activityName = cursor.getString(cursor.getColumnIndexOrThrow("last_activity"));
                hangs.add(report);
            }
        } finally {
            session.close();
        }
        for (HangReport report : hangs) {
            if (report.syncState >= 2) {
                uploadLogs(report);
            } else {
                send(report);
            }
        }
    }

    private void send(HangReport report) {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/crashes/fatal_hang";
        builder.method = "POST";
        builder.addParameter(new RequestParam(report.id, "reported_at"));
        builder.addParameter(new RequestParam(report.message, "title"));
        builder.addParameter(new RequestParam(report.jsonData, "main_thread_details"));
        builder.addParameter(new RequestParam(report.threadsDetails, "threads_details"));
        builder.addParameter(new RequestParam(report.activityName, "activity_name"));
        CallbackHolder holder = new CallbackHolder(null);
        AppTaskRunner callback = new AppTaskRunner(report, this, holder, 9);
        holder.callback = callback;
        try {
            ((NetworkManager) uploadService).doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    try {
                        callback.onResult(new JSONObject((String) ((RequestResponse) response).getResponseBody()).getString("id"));
                    } catch (JSONException | RuntimeException e) {
                        callback.onError(e);
                    }
                }

                @Override
                public void onError(Object error) {
                    callback.onError(error);
                }
            });
        } catch (RuntimeException e) {
            ErrorLogger.logError("IBG-CR", "Failed to send fatal hang", e);
        }
    }
}
