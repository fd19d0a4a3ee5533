package runtime;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): holds Composer.Empty, the never-written slot marker. */
public final class EmptyValue {
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private EmptyValue() {
    }
}
