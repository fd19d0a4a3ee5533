package hangs;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.AttachmentDirectories;

/**
 * A fatal hang (made by lorsarix.LorsaRixDetector.buildLorsaRixReport, a row of fatal_hangs_table):
 * its id (the time it was found, ms), incident uuid, message, the main thread's JSON and the other
 * threads', the activity in front, the app state's file; the server's id once sent and its sync
 * state (1 ready, 2 sent, 3 logs sent).
 */
public class HangReport {
    /** One thread sample; id is its row id once stored. */
    public static final class Sample {
        public long id = -1L;
        public final String threadName;
        public final String stackTrace;
        public final long timestamp;

        public Sample(String threadName, String stackTrace, long timestamp) {
            this.threadName = threadName;
            this.stackTrace = stackTrace;
            this.timestamp = timestamp;
        }
    }

    /** The samples taken. */
    public static final class Threads {
        public final List<Sample> samples = new ArrayList<>();
    }

    /** The files attached to the hang: uri, attachment type and whether the file is encrypted. */
    public static final class Attachments {
        public final ArrayList<Uri> uris = new ArrayList<>();
        public final ArrayList<Object> types = new ArrayList<>();
        public final ArrayList<Boolean> encrypted = new ArrayList<>();

        public void add(Uri uri, Object type, boolean isEncrypted) {
            uris.add(uri);
            types.add(type);
            encrypted.add(isEncrypted);
        }
    }

    public final String id;
    public final String uuid;
    public String serverId;
    public int syncState = 1;
    public String message;
    public String jsonData;
    public String threadsDetails;
    public String activityName;
    public app.telemetry.Report telemetryReport;
    public Uri stateUri;
    public final Threads threads = new Threads();
    public final Attachments attachments = new Attachments();

    public HangReport(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    /** The directory of this hang's files (files/instabug/attachments/<id>), made when missing. */
    public File getDirectory(Context context) {
        File directory = new File(AttachmentDirectories.getAttachmentInternalDirectory(context), id);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
