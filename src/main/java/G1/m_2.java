package G1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Project class (not a Compose library class): AndroidViewBinding(factory, modifier, update) under its shrunk name. */
public final class m_2 {
    private m_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function3 factory, androidx.compose.ui.Modifier modifier, Function1 update, Composer composer, int changed) {
        AndroidViewBindingKt.AndroidViewBinding(factory, modifier, update, composer, changed, modifier == null ? 2 : 0);
    }
}
