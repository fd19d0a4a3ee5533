/*
 * Callback that is handed an Emitter when a subscription starts.
 */
package app.rx;

import io.reactivex.Emitter;

public interface SubscribeCallback {
    void onSubscribe(Emitter emitter);
}
