package drawables;

/** Line width of the survey's icons, in dp. */
public enum StrokeWidth {
    THIN(1.5f),
    REGULAR(2f),
    THICK(3f);

    public final float dp;

    StrokeWidth(float dp) {
        this.dp = dp;
    }
}
