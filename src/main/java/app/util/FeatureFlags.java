package app.util;

import drawscope.CanvasDrawScope;
import graphics.Canvas;
import graphics.ImageBitmap;

/** The selection handle image cache: the last handle bitmap, its canvas and the draw scope used on it. */
public final class FeatureFlags {
    public static ImageBitmap cachedBitmap;
    public static Canvas cachedCanvas;
    public static CanvasDrawScope cachedDrawScope;

    private FeatureFlags() {
    }
}
