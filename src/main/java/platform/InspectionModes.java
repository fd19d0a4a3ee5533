package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/** Project class (not a Compose library class): LocalInspectionMode under its shrunk name. */
public final class InspectionModes {
    public static final ProvidableCompositionLocal<Boolean> local = InspectionModeKt.getLocalInspectionMode();

    private InspectionModes() {
    }
}
