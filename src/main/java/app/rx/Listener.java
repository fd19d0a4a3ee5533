/*
 * Callback contract that receives a reactive-streams Subscription when a subscription begins.
 */
package app.rx;

import org.reactivestreams.Subscription;

public interface Listener {
    void onSubscribe(Subscription subscription);
}
