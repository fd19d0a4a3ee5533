package semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Compose's semantics receiver, as the inbox's node semantics put values into it. */
public interface PropertyReceiver extends SemanticsPropertyReceiver {
    default void put(SemanticsPropertyKey key, Object value) {
        set(key, value);
    }
}
