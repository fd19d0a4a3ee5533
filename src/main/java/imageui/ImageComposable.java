package imageui;

import androidx.compose.runtime.Composer;

/** Project class (not a library class): Coil's AsyncImage composable under its shrunk name. */
public final class ImageComposable {
    private ImageComposable() {
    }

    public static void image(Object model, String contentDescription, Object modifier, Object contentScale, Object colorFilter,
            Composer composer, int changed, int defaults) {
        asyncimage.ImageComposable.asyncImage(model, contentDescription, modifier, contentScale, colorFilter, composer, changed, defaults);
    }
}
