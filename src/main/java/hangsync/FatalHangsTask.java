package hangsync;

import android.content.Context;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;
import hangs.HangReport;
import support.AttachmentHelper;

/**
 * The fatal-hang upload's last steps: once its attachments are uploaded the hang's row and files
 * are removed; a rate-limited hang is removed the same way.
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
            session.delete("fatal_hangs_table", "id = ?", new String[]{report.id});
        } finally {
            session.close();
        }
        AttachmentHelper.deleteAttachments(report.id);
    }

    /** The service the hangs are uploaded with. */
    public Object uploadService;

    /** A sent hang uploads its logs next: it is marked so and its row updated. */
    public void uploadLogs(HangReport report) {
        report.syncState = 3;
        store.HangStore.update(report);
    }

    /**
     * Syncs the stored fatal hangs (runnables.MultiTaskRunnable kind 16): a hang already sent
     * (it has its server id) moves on to its logs upload; the others wait for their own upload.
     */
    public void syncFatalHangs() {
        java.util.ArrayList<HangReport> sent = new java.util.ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        android.database.Cursor cursor = session.query(store.HangStore.TABLE, null, "server_id IS NOT NULL", null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    HangReport report = new HangReport(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                            cursor.getString(cursor.getColumnIndexOrThrow("main_thread_details")));
                    report.serverId = cursor.getString(cursor.getColumnIndexOrThrow("server_id"));
                    report.syncState = cursor.getInt(cursor.getColumnIndexOrThrow("sync_status"));
                    sent.add(report);
                }
            } finally {
                cursor.close();
            }
        }
        for (HangReport report : sent) {
            uploadLogs(report);
        }
    }
}
