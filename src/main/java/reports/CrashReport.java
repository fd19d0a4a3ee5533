package reports;

/**
 * A stored crash, by its id (crashes_table).
 */
public final class CrashReport {
    public final String id;
    /** The crash's attachments (app.telemetry.ThreadSample items). */
    public final Attachments attachments = new Attachments();

    /** The attachment list of a crash. */
    public static final class Attachments {
        public final java.util.ArrayList items = new java.util.ArrayList();
    }

    /** Where the crash stands in its upload (an app.crash.UploadState); null until set. */
    public volatile Object state;

    /** The crash's saved app state (its state file uri), as app.crashdb.CrashTokenStore reads it. */
    public volatile app.telemetry.Report reportState;

    /** Whether the crash was reported by the app (handled) rather than caught by the SDK. */
    public boolean isHandled;

    public CrashReport(String id) {
        this.id = id;
    }
}
