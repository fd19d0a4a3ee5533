package anrcommon;

import android.content.Context;

import app.state.StateKey;

/**
 * A crash-module feature driven by the SDK's lifecycle (the background ANR feature): started and
 * stopped with the application context, woken, paused and resumed, and told each SDK core event.
 */
public interface LifecycleListener extends plugins.Plugin {
    void onStart(Context context);

    void onStop(Context context);

    void onWake();

    void onPause();

    void onResume();

    void onSdkCoreEvent(StateKey sdkCoreEvent);
}
