package graphics;

import app.composebridge.OrderValues;
import helpers.Boxed;

/** Project class (not a Compose library class): Compose's SolidColor brush of one packed Color. */
public final class SolidColorBrush implements Boxed {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public Object real() {
        return OrderValues.solidColor(color);
    }
}
