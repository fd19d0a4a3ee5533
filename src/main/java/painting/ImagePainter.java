package painting;

import androidx.compose.ui.graphics.painter.Painter;

import helpers.Boxed;

/** Project class (not a Compose library class): a Compose Painter under its shrunk type name. */
public final class ImagePainter implements Boxed {
    public final Painter painter;

    public ImagePainter(Painter painter) {
        this.painter = painter;
    }

    @Override
    public Object real() {
        return painter;
    }
}
