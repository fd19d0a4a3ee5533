package app.crash;

import android.os.Bundle;

/**
 * Receives the analytics events (name and parameters) that the crash reporter keeps as
 * breadcrumbs; registered through app.callbacks3.ResultCallback.onResult.
 */
public interface AnalyticsReceiver {
    void onEvent(String name, Bundle params);
}
