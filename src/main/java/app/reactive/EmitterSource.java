/*
 * Adapts RxJava's ObservableOnSubscribe to the app's own Emitter: implementers write only
 * subscribe(Emitter), and the default subscribe(ObservableEmitter) wraps RxJava's emitter so each
 * onNext, onError and onComplete is forwarded unchanged.
 */
package app.reactive;

import app.streams.Emitter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of an Observable: on subscription it pushes its values into the emitter.
 */
public interface EmitterSource extends ObservableOnSubscribe {
    void subscribe(Emitter emitter);

    @Override
    default void subscribe(final ObservableEmitter emitter) {
        // A new wrapper is made per subscription, so values reach only the subscriber whose
        // emitter it wraps.
        subscribe(new Emitter() {
            @Override
            public void onNext(Object value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }
}
