package app.rx;

import app.rx.functions.Emitter;

/**
 * Receives the emitter through which a subscription's values are pushed.
 */
public interface SubscribeCallback {
    void onSubscribe(Emitter emitter);
}
