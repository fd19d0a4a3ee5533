package x0;

import androidx.compose.runtime.CompositionLocal;

/** Project class (shrunk name): a key naming one real Compose CompositionLocal (field local). */
public final class x_2 {
    public final CompositionLocal local;

    public x_2(CompositionLocal local) {
        this.local = local;
    }
}
