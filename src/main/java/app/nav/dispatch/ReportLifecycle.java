package app.nav.dispatch;

import android.content.Context;

import app.state.StateKey;

/**
 * A crash-module feature driven by the SDK's lifecycle (early crashes, fatal hangs): attach and
 * detach with the application context, start, stop and clear, and each SDK core event.
 */
public interface ReportLifecycle extends plugins.Plugin {
    void attach(Context context);

    void detach(Context context);

    void start();

    void stop();

    void clear();

    void onResult(StateKey stateKey);
}
