package app.coordinates;

import androidx.compose.ui.layout.LayoutCoordinates;

import helpers.Boxed;

/** Project class: the layout coordinates of a text field, under its shrunk type name. */
public final class Coordinates implements Boxed {
    public final LayoutCoordinates value;

    public Coordinates(LayoutCoordinates value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
