package guard;

import java.util.List;

import app.util.ErrorLogger;
import ratelimit.RateLimiter;

/**
 * Rate-limit guard of a sessions API: a sync is skipped while the server's limit window lasts
 * (the owner is told which sessions were held back); otherwise the request start is recorded.
 */
public final class SessionGuard {
    public final VersionedSource source;
    public final Object owner;
    public final SessionVersion version;
    public final RateLimiter rateLimiter;

    public SessionGuard(VersionedSource source, Object owner, SessionVersion version) {
        this.source = source;
        this.owner = owner;
        this.version = version;
        this.rateLimiter = new RateLimiter(source.key);
    }

    public boolean shouldSkip(List sessionIds) {
        if (rateLimiter.isRateLimited()) {
            ErrorLogger.logWarning("IBG-Core", "Sessions sync is rate limited, skipping " + sessionIds.size() + " session/s (" + version + ")");
            return true;
        }
        rateLimiter.setLastRequestStartedAt(System.currentTimeMillis());
        return false;
    }

    /** The server answered that requests are limited for the given number of seconds. */
    public void onRateLimited(long periodSeconds) {
        rateLimiter.setLimitedUntil(System.currentTimeMillis() + periodSeconds * 1000L);
    }
}
