package runtime;

import androidx.compose.runtime.Composer;

import app.composebridge.ComposeBridge;
import helpers.Boxed;
import kotlin.jvm.functions.Function2;

/**
 * Project class (not a Compose library class): Compose's Updater.set (JVM name set-impl, which
 * Java cannot call) under its shrunk name: writes value into the current node through setter when
 * the node is new or the value changed. Project wrappers (Boxed) are passed on as their Compose
 * values.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(Object setter, Object value, Composer composer) {
        Function2 block = Boxed.real(setter);
        ComposeBridge.set(composer, Boxed.real(value), block);
    }

    /** derivedStateOf(calculation), readable as a runtime.ReadableState. */
    public static MutableStateHolder rememberedLambda(kotlin.jvm.functions.Function0 calculation) {
        return new MutableStateHolder(androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation));
    }

    /** mutableIntStateOf(value). */
    public static androidx.compose.runtime.MutableIntState mutableIntStateOf(int value) {
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
