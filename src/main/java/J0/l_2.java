package J0;

import androidx.compose.ui.Modifier;

import helpers.Boxed;

/** Project class (not a Compose library class): the empty Modifier (Modifier.Companion) under its shrunk name; b is the instance. */
public final class l_2 implements Boxed {
    public static final l_2 b = new l_2();

    private l_2() {
    }

    @Override
    public Object real() {
        return Modifier.Companion;
    }
}
