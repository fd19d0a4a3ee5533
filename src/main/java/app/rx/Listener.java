package app.rx;

import app.rx.core.Subscription;

/**
 * Receives the Subscription once a subscription is made.
 */
public interface Listener {
    void onSubscribe(Subscription subscription);
}
