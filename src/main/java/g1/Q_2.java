package g1;

import androidx.compose.ui.layout.PinnableContainerKt;

/** Project class (not a Compose library class): LocalPinnableContainer under its shrunk name. */
public final class Q_2 {
    public static final x0.CompositionLocalKey a = new x0.CompositionLocalKey(PinnableContainerKt.getLocalPinnableContainer());

    private Q_2() {
    }
}
