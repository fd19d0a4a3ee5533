package app.concurrent2;

import androidx.annotation.NonNull;

/** A failed outcome: getValue throws the failure (so the future's get() fails with it as cause). */
public final class FailureResult extends Result {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    @NonNull
    @Override
    public Object getValue() {
        throw FailureResult.<RuntimeException>sneaky(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
