package app.composebridge;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java entry points for Compose library functions whose JVM names Java cannot spell: functions
 * taking or returning inline value classes (Dp, Color, TextUnit, Updater...) are compiled under
 * names with a '-' suffix. Each method here does what the library function does, or calls it by
 * its compiled name.
 */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    /**
     * Updater.set: writes value into the current node through block when the node is new or the
     * value differs from the one remembered in the slot table.
     */
    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * The unconditional half of Updater.set, for callers that did the inserting/changed test
     * themselves: remembers value and applies it to the current node.
     */
    public static <T, V> void updateAndApply(V remembered, Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, block);
    }
}
