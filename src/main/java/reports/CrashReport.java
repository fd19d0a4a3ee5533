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

    public CrashReport(String id) {
        this.id = id;
    }
}
