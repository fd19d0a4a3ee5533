package policy;

/**
 * The clock cached settings are timed with (expiry is the parse time plus the cache duration).
 */
public interface LruPolicy {
    long getCurrentTimeMillis();
}
