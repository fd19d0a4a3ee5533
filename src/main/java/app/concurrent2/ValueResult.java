/*
 * Holds either a value (kind 1) or a throwable (kind 0); getValue returns the value, or throws the
 * throwable unchanged, checked or not, through rethrow.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

public final class ValueResult extends Result {
    @NonNull
    public final Object value;

    public final int kind;

    public ValueResult(@NonNull final Object value) {
        this.kind = 1;
        this.value = value;
    }

    /**
     * The overload is chosen from the static type: an exception passed as an Object goes to the
     * other constructor, so getValue returns it instead of throwing.
     */
    public ValueResult(@NonNull final Throwable value) {
        this.kind = 0;
        this.value = value;
    }

    @NonNull
    @Override
    public final Object getValue() {
        try {
            switch (kind) {
                default: {
                    return value;
                }
                case 0: {
                    throw (Throwable) value;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
