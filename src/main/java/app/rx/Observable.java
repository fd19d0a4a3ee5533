/*
 * Base for sources that subscribe an Observer2: subscribe rejects a null observer, then hands off
 * to subscribeActual. A NullPointerException from subscribeActual passes through unchanged. Any
 * other non-fatal throwable is reported to RxJavaPlugins.onError and then thrown as the cause of a
 * new NullPointerException.
 */
package app.rx;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public abstract class Observable {
    public abstract void subscribeActual(Observer2 observer);

    public final void subscribe(Observer2 observer) {
        try {
            ObjectHelper.requireNonNull(observer, "observer is null");
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable error) {
                // Fatal errors are rethrown here at once, so they skip the plugin report and the
                // wrapping below.
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                nullPointerException.initCause(error);
                throw nullPointerException;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is and the method needs no throws
     * clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
