package reports;

/**
 * A stored crash, by its id (crashes_table).
 */
public final class CrashReport {
    public final String id;

    public CrashReport(String id) {
        this.id = id;
    }
}
