package Q0;

import app.composebridge.OrderValues;
import helpers.Boxed;

/** Project class (not a Compose library class): Compose's SolidColor brush of one packed Color, under its shrunk name. */
public final class U_2 implements Boxed {
    public final long color;
    /** The same packed color under the shrunk field name. */
    public final long e;

    public U_2(long color) {
        this.color = color;
        this.e = color;
    }

    @Override
    public Object real() {
        return OrderValues.solidColor(color);
    }
}
