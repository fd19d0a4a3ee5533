package h0;

import androidx.compose.runtime.Composer;

import layout.Spacers;

/** Project class (not a Compose library class): Spacer(modifier) under its shrunk name. */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object modifier, Composer composer) {
        Spacers.spacer(modifier, composer);
    }
}
