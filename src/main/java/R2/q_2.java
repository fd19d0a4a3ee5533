package R2;

import androidx.compose.runtime.Composer;

import helpers.ComposeFunctions;

/** Project class (not a Compose library class): sets a layout node's composite key hash (see helpers.ComposeFunctions). */
public final class q_2 {
    private q_2() {
    }

    public static void T(int remembered, Composer composer, int value, Object setter) {
        ComposeFunctions.updateCompositeKeyHash(remembered, composer, value, setter);
    }

    /** Declares the built format on the track output. */
    public static void V(K2.q_2 builder, k3.E_2 output) {
        output.c(builder.build());
    }
}
