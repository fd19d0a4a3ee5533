package storage;

/**
 * The crash uploads' rate limit: when the last request started and until when requests are refused.
 */
public interface AnrStore {
    void setCrashesRateLimitedUntil(int seconds);

    void setLastCrashRequestStartedAt(long lastCrashRequestStartedAt);

    boolean isCrashRateLimited();
}
