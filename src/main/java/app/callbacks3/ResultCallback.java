package app.callbacks3;

import listeners.ClickListenerAdapter;

/**
 * Single callback method that receives one ClickListenerAdapter result.
 */
public interface ResultCallback {
    void onResult(ClickListenerAdapter result);
}
