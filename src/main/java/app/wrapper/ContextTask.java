package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Core work that needs a context, chosen by kind: 0/1 mark the plan features for fetching (1 =
 * a forced fetch), 2 handles the app's "SDK event" broadcast by clearing the pending flag again.
 * The marks live in the SDK preferences ("instabug").
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        switch (kind) {
            case 0:
            case 1:
                prefs.edit().putBoolean("ib_features_fetch_pending", true).putBoolean("ib_features_fetch_forced", kind == 1)
                        .putLong("ib_features_fetch_requested_at", System.currentTimeMillis()).apply();
                return;
            default:
                prefs.edit().putBoolean("ib_features_fetch_pending", false).apply();
        }
    }
}
