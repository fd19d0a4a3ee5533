package g1;

import androidx.compose.ui.layout.PinnableContainerKt;

/** Project class (not a Compose library class): Compose's LocalPinnableContainer as a composition local key. */
public final class LocalPinnableContainer {
    public static final x0.x_2 a = new x0.x_2(PinnableContainerKt.getLocalPinnableContainer());

    private LocalPinnableContainer() {
    }
}
