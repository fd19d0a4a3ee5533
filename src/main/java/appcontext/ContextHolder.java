package appcontext;

import android.content.Context;

/**
 * The SDK's holder of the app context (its WebView traces' and disk caches' context); built with a
 * kind alone where its caller has no context yet (context stays null).
 */
public final class ContextHolder {
    public final int kind;
    public final Context context;

    public ContextHolder(int kind) {
        this.kind = kind;
        this.context = null;
    }

    public ContextHolder(Context context) {
        this.kind = 0;
        this.context = context;
    }
}
