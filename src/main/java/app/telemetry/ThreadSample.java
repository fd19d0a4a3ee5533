package app.telemetry;

/**
 * As used by its callers: one attachment of an SDK report (bug or crash): a stored record (id,
 * -1 while it has none) naming a file (localPath / uri), its kind (a ReproStepType) and whether the
 * user removed it from the report being composed.
 */
public class ThreadSample {
    /** Row id of the stored attachment record; -1 when it has not been stored. */
    public long id = -1L;
    public String name;
    public String localPath;
    public String uri;
    public Object type;
    /** Set when the user took the attachment off the report. */
    public boolean removed;
    /** False when decrypting the attachment's file failed (it is then left out of the report). */
    public boolean decrypted = true;

    public ThreadSample() {
    }

    public ThreadSample(String name, String localPath, Object type) {
        this.name = name;
        this.localPath = localPath;
        this.uri = localPath;
        this.type = type;
    }
}
