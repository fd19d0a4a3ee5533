package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

/** Project class (not a Compose library class): LocalViewConfiguration under its shrunk name. */
public final class PlatformLocals {
    public static final ProvidableCompositionLocal<ViewConfiguration> VIEW_SETTINGS = CompositionLocalsKt.getLocalViewConfiguration();

    private PlatformLocals() {
    }
}
