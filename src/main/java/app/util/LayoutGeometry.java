package app.util;

import app.composebridge.SelectionValues;
import app.coordinates.Coordinates;
import app.geometry.Rect;

/** The part of a layout that is visible in the window, in the layout's own coordinates. */
public final class LayoutGeometry {
    private LayoutGeometry() {
    }

    public static Rect visibleBounds(Coordinates coordinates) {
        float[] bounds = SelectionValues.visibleBounds(coordinates.value);
        return new Rect(bounds[0], bounds[1], bounds[2], bounds[3]);
    }
}
