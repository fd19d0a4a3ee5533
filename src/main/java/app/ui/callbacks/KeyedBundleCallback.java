package app.ui.callbacks;

import android.os.Bundle;

/**
 * Receives a named event with its parameters (the crash reporter's analytics event receiver).
 */
public interface KeyedBundleCallback {
    void deliver(String name, Bundle params);
}
