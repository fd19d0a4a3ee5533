package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import painting.ImagePainter;

/** Project class (not a Compose library class): painterResource(id) under its shrunk name. */
public final class PainterResources {
    private PainterResources() {
    }

    public static ImagePainter painterResource(Composer composer, int id) {
        return new ImagePainter(PainterResources_androidKt.painterResource(id, composer, 0));
    }
}
