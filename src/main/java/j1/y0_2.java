package j1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/** Project class (not a Compose library class): LocalInspectionMode under its shrunk name. */
public final class y0_2 {
    public static final ProvidableCompositionLocal<Boolean> a = InspectionModeKt.getLocalInspectionMode();

    private y0_2() {
    }
}
