package g1;

import androidx.compose.ui.layout.PinnableContainerKt;

/** Project class (not a Compose library class): Compose's LocalPinnableContainer as a composition local key. */
public final class LocalPinnableContainer {
    public static final x0.CompositionLocalKey a = new x0.CompositionLocalKey(PinnableContainerKt.getLocalPinnableContainer());

    private LocalPinnableContainer() {
    }
}
