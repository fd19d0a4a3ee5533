// Stand-in for Coil's AsyncImage composable (io.coil-kt:coil-compose, Android only; not on this
// class path). No image is fetched or decoded on this host: it lays out an empty box with the
// modifier in the image's place.
package coil.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class AsyncImageKt {
    private AsyncImageKt() {
    }

    /**
     * option4/option5: the further options the app passes (a content scale, a placeholder); they
     * only matter for drawing. defaults: bit 2 set = modifier not given.
     */
    public static void AsyncImage(Object model, String contentDescription, Modifier modifier, Object option4,
            Object option5, Composer composer, int changed, int defaults) {
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = Modifier.Companion;
        }
        BoxKt.Box(modifier, composer, 0);
    }
}
