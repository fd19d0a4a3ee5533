package incident;

import android.content.Context;

import instabug.util.FileLocator;

import java.io.File;

/**
 * A crash incident as app.clips.ui2.CrashReproHelper fills it: its id, whether it is a flagged
 * report (its repro settings are Features.getFlagged()'s), the report it carries and its attached
 * files (uri, attachment type, whether encrypted).
 */
public final class CrashReport {
    public String id;
    public boolean flagged;
    public app.telemetry.Report report;
    public final anr.AnrRecord.Attachments attachments = new anr.AnrRecord.Attachments();

    public CrashReport(String id) {
        this.id = id;
    }

    /** The directory this crash's files are kept in: attachments/crash/<id> in the SDK's files. */
    public File getFileName(Context context) {
        File directory = FileLocator.getIncidentDir(context, "crash", id);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
