package singles;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * As used by its callers: subscribes to a CallableSingle; the value (or the error) goes first to
 * onEvent, then to the subscriber's consumer, then onFinally runs. The returned disposable drops a
 * result that arrives after it is disposed.
 */
public final class ObserverBuilder {
    public final CallableSingle source;
    public final Action onFinally;
    public final Consumer onEvent;
    public final int kind;

    public ObserverBuilder(CallableSingle source, Action onFinally, Consumer onEvent, int kind) {
        this.source = source;
        this.onFinally = onFinally;
        this.onEvent = onEvent;
        this.kind = kind;
    }

    public Disposable subscribe(Consumer onSuccess, Consumer onError) {
        Disposable disposable = Disposables.empty();
        source.subscribeScheduler.scheduleDirect(() -> {
            Object value;
            Throwable error = null;
            try {
                value = source.callable.call();
            } catch (Throwable e) {
                value = null;
                error = e;
            }
            Object result = value;
            Throwable failure = error;
            source.observeScheduler.scheduleDirect(() -> {
                if (disposable.isDisposed()) {
                    return;
                }
                try {
                    onEvent.accept(failure == null ? result : failure);
                    if (failure == null) {
                        onSuccess.accept(result);
                    } else {
                        onError.accept(failure);
                    }
                    onFinally.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        });
        return disposable;
    }
}
