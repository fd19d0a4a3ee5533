package app.anr;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

import app.coordinates.Coordinates;

/** The laid-out state of a text field: its layout coordinates and text layout (null until laid out). */
public final class TextLayoutState {
    public LayoutCoordinates layoutCoordinates;
    public TextLayoutResult layoutResult;

    /** The field's coordinates while attached, else null. */
    public Coordinates getCoordinates() {
        LayoutCoordinates coordinates = layoutCoordinates;
        return coordinates != null && coordinates.isAttached() ? new Coordinates(coordinates) : null;
    }
}
