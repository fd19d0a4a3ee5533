package j1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Project class (not a Compose library class): LocalFocusManager under its shrunk name. */
public final class l0_2 {
    public static final ProvidableCompositionLocal<FocusManager> g = CompositionLocalsKt.getLocalFocusManager();

    private l0_2() {
    }
}
