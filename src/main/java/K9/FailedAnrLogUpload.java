package K9;

/**
 * The ANR report whose log upload failed: its id and the error.
 */
public final class FailedAnrLogUpload {
    public final String id;
    public final Throwable error;

    public FailedAnrLogUpload(String id, Throwable error) {
        this.id = id;
        this.error = error;
    }
}
