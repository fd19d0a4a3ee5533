package app.tasks3;

import android.content.Context;

import app.functions.NullaryFunction;
import app.wrapper.AppContextProvider;
import instabug.util.SafeLazy;
import storage.Snapshot;

/**
 * The sessions sync's rate-limit state (DispatchRunnable kind 0, sync.SessionTask): the time the
 * last sessions request started and the time the rate limit ends, kept in the
 * "instabug_sessions_rate_limit" preferences. state gives null while there is no app context.
 */
public final class ActionClickListener {
    public static final SafeLazy state = new SafeLazy((NullaryFunction) () -> {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : new Snapshot(context.getSharedPreferences("instabug_sessions_rate_limit", Context.MODE_PRIVATE));
    });

    private ActionClickListener() {
    }
}
