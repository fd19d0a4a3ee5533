package commons;

import android.content.Context;

import app.state.StateKey;

/**
 * As seen from its implementer (app.diagnostics.DiagnosticsPlugin): an SDK feature driven by the
 * SDK's lifecycle: the application context given and taken, start, stop and release, and each SDK
 * core event.
 */
public interface FeaturePlugin extends plugins.Plugin {
    void onContextAvailable(Context context);

    void onContextDestroyed(Context context);

    void release();

    void onStop();

    void start();

    void onSdkCoreEvent(StateKey sdkCoreEvent);
}
