package semantics;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** The semantics key a node's description is put under (Compose's ContentDescription, a list of texts). */
public final class ActivityResultHandler {
    private ActivityResultHandler() {
    }

    public static final SemanticsPropertyKey property = SemanticsProperties.INSTANCE.getContentDescription();
}
