/*
 * Keeps a rate limit in the instabug_rate_limits preferences under keys prefixed per limiter: last
 * request start, limited-until time and request count. Without a context, writes are dropped and
 * isRateLimited gives false.
 */
package ratelimit;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/** A request rate limit kept in preferences under a prefix: last start, limited-until and count. */
public final class RateLimiter {
    public final String prefix;

    public RateLimiter(String prefix) {
        this.prefix = prefix;
    }

    private SharedPreferences prefs() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("instabug_rate_limits", Context.MODE_PRIVATE);
    }

    private void put(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(prefix + key, value).apply();
        }
    }

    public void setLastRequestStartedAt(long time) {
        put("_last_request_started_at", time);
    }

    public void setLimitedUntil(long time) {
        put("_limited_until", time);
    }

    public void setRequestCount(int count) {
        // The int count is widened and stored as a long under prefix plus _request_count.
        put("_request_count", count);
    }

    /** Whether now lies inside the limited window. */
    public boolean isRateLimited() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        long start = prefs.getLong(prefix + "_last_request_started_at", 0L);
        long until = prefs.getLong(prefix + "_limited_until", 0L);
        long now = System.currentTimeMillis();
        // Zero means never stored, so an unset time gives false; e.g. start 1000 and until 5000
        // count as limited only for now strictly between them.
        return start != 0L && until != 0L && now > start && now < until;
    }
}
