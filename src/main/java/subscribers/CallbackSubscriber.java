package subscribers;

import io.reactivex.plugins.RxJavaPlugins;

import loaders.UriLoader;

/**
 * A subscriber made of callbacks: values go to next; a failure goes to error, or, with none, to
 * RxJava's global error handler.
 */
public final class CallbackSubscriber implements UriLoader {
    private final NextConsumer next;
    private final ErrorConsumer error;

    public CallbackSubscriber(NextConsumer next, ErrorConsumer error) {
        this.next = next;
        this.error = error;
    }

    @Override
    public void onNext(Object value) {
        if (next != null) {
            next.accept(value);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (error != null) {
            error.accept(throwable);
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
    }
}
