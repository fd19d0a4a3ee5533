package app.runner;

import android.content.Intent;

/** A service that handles one intent at a time (app.runner.DispatchTask kind 0 runs it). */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
