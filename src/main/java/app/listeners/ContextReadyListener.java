/*
 * Defers an injection until the activity's context exists: when the context arrives, kind 1 calls
 * inject(host) on the injector if it is an app.common.BaseActivityAlias.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs an activity's injection (kind 1) as soon as the activity's context is available. */
public final class ContextReadyListener implements OnContextAvailableListener {
    private final Object injector;
    private final int kind;
    private final Object host;

    public ContextReadyListener(Object injector, int kind, Object host) {
        this.injector = injector;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any other kind, or an injector of another type, does nothing here; host is only the
        // injection target.
        if (kind == 1 && injector instanceof app.common.BaseActivityAlias) {
            ((app.common.BaseActivityAlias) injector).inject(host);
        }
    }
}
