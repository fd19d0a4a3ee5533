package g1;

import androidx.compose.ui.layout.PinnableContainerKt;

/** Project class (not a Compose library class): LocalPinnableContainer under its shrunk name. */
public final class LocalPinnableContainer {
    public static final x0.x_2 a = new x0.x_2(PinnableContainerKt.getLocalPinnableContainer());

    private LocalPinnableContainer() {
    }
}
