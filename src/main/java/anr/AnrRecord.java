package anr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import app.crash2.IncidentType;
import app.files.AttachmentDirectories;

/**
 * A recorded ANR: made by AnrReporter from the thread dump (timestamp, the threads and inverted
 * traces JSON, message, the report and its data provider), then uploaded (MultiTypeCallback): its
 * id (the timestamp, the anr_id of anrs_table), the server token it was uploaded under (fileName),
 * its upload state (2 once uploaded), its metadata JSON, incident type, state and attachments.
 */
public final class AnrRecord {
    public String id;
    public String timestamp;
    public String threadsJson;
    public String invertedThreadsJson;
    public String message;
    public app.telemetry.Report report;
    public Object dataProvider;
    public String threadName;
    public IncidentType incidentType;
    public String fileName;
    public int uploadState;
    public String metadata;
    public Object state;
    public final Attachments attachments = new Attachments();

    public AnrRecord(String timestamp, String threadsJson, String invertedThreadsJson, String message, app.telemetry.Report report, Object dataProvider) {
        this.id = timestamp;
        this.timestamp = timestamp;
        this.threadsJson = threadsJson;
        this.invertedThreadsJson = invertedThreadsJson;
        this.message = message;
        this.report = report;
        this.dataProvider = dataProvider;
    }

    /** The report format ("v2" for ANRs read from the system's exit reasons). */
    public String version;
    /** Whether the ANR was found after the fact (a previous process's exit), not caught live. */
    public boolean historical;
    /** How far the report got in being prepared for upload (1: files written). */
    public int stage;

    /** The file the captured app state is written to, in this ANR's directory. */
    public File stateFile(Context context) {
        return new File(getDirectory(context), "anr_state.txt");
    }

    /** The directory of this ANR's files (files/instabug/attachments/<id>), made when missing. */
    public File getDirectory(Context context) {
        File directory = new File(AttachmentDirectories.getAttachmentInternalDirectory(context), id);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** The id a session links this ANR under (value; null when not linked). */
    public final SessionRef sessionRef = new SessionRef();

    /** A reference to a session by id. */
    public static final class SessionRef {
        public String value;
    }

    /** The files attached to the ANR: uri, attachment type and whether the file is encrypted. */
    public static final class Attachments {
        public final ArrayList<Uri> uris = new ArrayList<>();
        public final ArrayList<Object> types = new ArrayList<>();
        public final ArrayList<Boolean> encrypted = new ArrayList<>();

        public void addAttachment(Uri uri, Object type, boolean isEncrypted) {
            uris.add(uri);
            types.add(type);
            encrypted.add(isEncrypted);
        }
    }
}
