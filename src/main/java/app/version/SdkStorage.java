package app.version;

/**
 * The SDK's limit constraints: a configured limit (of writes, entries, requests) scaled by the
 * current factor. The factor is 1 unless the SDK lowers its storage use (e.g. on a low-memory
 * device), so by default a limit comes back as it went in.
 */
public class SdkStorage {
    public volatile float factor = 1.0f;

    /** The limit (for the given id) after the factor, never below 1 for a positive limit. */
    public long scaleDuration(int limit) {
        return adjustLimit(limit);
    }

    public long adjustLimit(long limit) {
        if (limit <= 0) {
            return limit;
        }
        return Math.max(1L, Math.round(limit * (double) factor));
    }
}
