package Q0;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** Project class (not a Compose library class): RectangleShape under its shrunk name. */
public final class p_2 {
    public static final s7.e_2 a = new s7.e_2(RectangleShapeKt.getRectangleShape());

    private p_2() {
    }
}
