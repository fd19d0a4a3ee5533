package helpers;

import androidx.compose.runtime.Composer;

import app.composebridge.ComposeBridge;
import kotlin.jvm.functions.Function2;

/**
 * Project class (not a Compose library class): the shrunk name of the unconditional half of
 * Compose's Updater.set for a layout node's composite key hash (the caller did the
 * inserting/changed test): remember the hash and apply it to the current node.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static void updateCompositeKeyHash(int remembered, Composer composer, int value, Object setter) {
        Function2 block = Boxed.real(setter);
        ComposeBridge.updateAndApply(remembered, composer, value, block);
    }
}
