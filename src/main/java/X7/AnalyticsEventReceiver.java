package X7;

import android.os.Bundle;

/**
 * Receives an analytics event with its parameters.
 */
public interface AnalyticsEventReceiver {
    void d(String name, Bundle params);
}
