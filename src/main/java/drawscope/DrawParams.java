package drawscope;

import androidx.compose.ui.unit.LayoutDirection;

import graphics.Canvas;
import unit.AnalyticsEvent;

/** What a CanvasDrawScope draws with: density, layout direction, canvas and size (packed width/height). */
public final class DrawParams {
    public AnalyticsEvent density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;
}
