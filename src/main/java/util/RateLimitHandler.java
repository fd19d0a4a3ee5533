package util;

import android.content.Context;

import model.Bug;

/** What happens to a bug that hit the server's rate limit: it stays cached, marked as rate limited. */
public final class RateLimitHandler {
    public RateLimitHandler() {
    }

    public static void onRateLimited(Bug bug, Context context) {
        bug.connectionDelay = System.currentTimeMillis();
        android.util.Log.d("IBG-BR", "Bug " + bug.id + " rate limited; kept for a later upload");
    }
}
