package app.feature;

import app.logging.InstabugLog;
import app.sessions3.SessionMetadata;
import errors.RateLimitError;
import kotlin.jvm.functions.Function1;
import ratelimit.RateLimiter;

/**
 * As used by its callers (app.sessions3.SessionReplayTask, app.internal.AppTaskRunner): the
 * rate-limit side of a feature's uploads: rateLimiter keeps the feature's request state, and
 * handle() takes a failed upload's error: a rate-limit answer (errors.RateLimitError) blocks the
 * feature's uploads for the answer's period and hands the session to onRateLimited.
 */
public final class Uploader {
    public final FeatureWrapper wrapper;
    public final Function1 onRateLimited;
    public final Feature feature;
    public final RateLimiter rateLimiter;

    public Uploader(FeatureWrapper wrapper, Function1 onRateLimited, Feature feature) {
        this.wrapper = wrapper;
        this.onRateLimited = onRateLimited;
        this.feature = feature;
        this.rateLimiter = new RateLimiter(wrapper.getPrefix());
    }

    /** Whether the error was a rate-limit answer (then handled here). */
    public boolean handle(Throwable error, SessionMetadata metadata) {
        if (!(error instanceof RateLimitError)) {
            return false;
        }
        rateLimiter.setLimitedUntil(System.currentTimeMillis() + ((RateLimitError) error).period * 1000L);
        InstabugLog.log(feature + " uploads are rate limited for " + ((RateLimitError) error).period + " s", 3, null);
        if (metadata != null) {
            onRateLimited.invoke(metadata);
        }
        return true;
    }
}
