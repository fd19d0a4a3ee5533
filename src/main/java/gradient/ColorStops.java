package gradient;

/**
 * As used by its caller (app.wrapper.ConfigTask.parseGradient): a gradient's color stops:
 * positions (0..1, ascending) and the ARGB color at each.
 */
public final class ColorStops {
    public final float[] positions;
    public final int[] colors;

    public ColorStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
