package s4;

import androidx.compose.runtime.Composer;

/** Project class (not a library class): Coil's AsyncImage composable under its shrunk name. */
public final class q_2 {
    private q_2() {
    }

    public static void b(Object model, String contentDescription, Object modifier, Object contentScale, Object colorFilter, Composer composer,
            int changed, int defaults) {
        asyncimage.ImageComposable.asyncImage(model, contentDescription, modifier, contentScale, colorFilter, composer, changed, defaults);
    }
}
