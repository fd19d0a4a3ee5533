package app.anr;

import android.content.Context;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;
import storage2.PrefsStore;

/**
 * Opens a store's preferences for its lazy holder, chosen by kind: kind 2 is storage2.PrefsStore's
 * file of long values by key ("ibg_session_duration", where the session durations are kept by
 * session id), opened with the store's context; null without a context.
 */
public final class StoreLocatorLambda extends Lambda implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public StoreLocatorLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                Context context = ((PrefsStore) this.owner).context;
                // Mode 0 is Context.MODE_PRIVATE.
                return context != null ? context.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE) : null;
            case 7:
                // The thread block's header ("name" prio tid state), matched once.
                java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
                        .matcher(((app.anr2.ThreadBlock) this.owner).threadBlock);
                matcher.find();
                return matcher;
            default:
                throw new IllegalStateException("Unknown store kind " + this.kind);
        }
    }
}
