package selection;

import androidx.compose.ui.BiasAlignment;

import app.geometry.Offsets;
import app.login2.Alignment;

/**
 * Places a selection handle's popup (HandlePositionProvider): the popup's reference corner (the
 * alignment: top-start, or top-end for a handle pointing left) goes to the handle position inside
 * the anchor. An unspecified position keeps the last one.
 */
public final class FrameContent {
    public final Alignment alignment;
    public final DensityProvider provider;
    private int lastX;
    private int lastY;

    public FrameContent(Alignment alignment, DensityProvider provider) {
        this.alignment = alignment;
        this.provider = provider;
    }

    /**
     * args: anchor left, anchor top, window width, window height, popup width, popup height,
     * layout direction (0 Ltr, 1 Rtl). Returns the popup position packed (x high, y low).
     */
    public Long calculate(int[] args) {
        long position = provider.position();
        float x = Offsets.getX(position);
        float y = Offsets.getY(position);
        if (!Float.isNaN(x) && !Float.isNaN(y)) {
            lastX = Math.round(x);
            lastY = Math.round(y);
        }
        float bias = alignment.value instanceof BiasAlignment ? ((BiasAlignment) alignment.value).getHorizontalBias() : -1.0F;
        if (args[6] == 1) {
            bias = -bias;
        }
        int alignX = Math.round((1.0F + bias) / 2.0F * args[4]);
        long popupX = args[0] + lastX - alignX;
        long popupY = args[1] + lastY;
        return Long.valueOf((popupX << 32) | (popupY & 0xFFFFFFFFL));
    }
}
