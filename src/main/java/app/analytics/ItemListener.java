package app.analytics;

import android.os.Bundle;

/**
 * Logs an app event with its parameters to the analytics connector.
 */
public interface ItemListener {
    void logAppEvent(Bundle params);
}
