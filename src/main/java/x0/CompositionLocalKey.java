package x0;

import androidx.compose.runtime.CompositionLocal;

/** Project class: a key naming one real Compose CompositionLocal (field local). */
public final class CompositionLocalKey {
    public final CompositionLocal local;

    public CompositionLocalKey(CompositionLocal local) {
        this.local = local;
    }
}
