package app.callbacks3;

import app.crash.AnalyticsReceiver;

/**
 * Single callback method that receives one AnalyticsReceiver result.
 */
public interface ResultCallback {
    void onResult(AnalyticsReceiver result);
}
