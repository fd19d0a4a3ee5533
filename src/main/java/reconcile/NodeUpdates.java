package reconcile;

import androidx.compose.runtime.Composer;

import helpers.ComposeFunctions;

/** Project class (not a Compose library class): sets a layout node's composite key hash (see helpers.ComposeFunctions). */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void reconcileNode(int remembered, Composer composer, int value, Object setter) {
        ComposeFunctions.updateCompositeKeyHash(remembered, composer, value, setter);
    }
}
