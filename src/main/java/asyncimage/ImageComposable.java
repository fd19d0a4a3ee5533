package asyncimage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.compose.AsyncImageKt;
import helpers.Boxed;

/** Project class (not a library class): Coil's AsyncImage composable under its shrunk name. */
public final class ImageComposable {
    private ImageComposable() {
    }

    public static void asyncImage(Object model, String contentDescription, Object modifier, Object contentScale, Object colorFilter,
            Composer composer, int changed, int defaults) {
        AsyncImageKt.AsyncImage(model, contentDescription, (Modifier) Boxed.real(modifier), Boxed.real(contentScale),
                Boxed.real(colorFilter), composer, changed, defaults);
    }
}
