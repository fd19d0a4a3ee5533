package x0;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): Composer.Empty (the never-written slot marker) under its shrunk name. */
public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
