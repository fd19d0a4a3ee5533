package app.drawing;

/** A saved annotation drawing: its paths as point lists and the stroke color. */
public final class DrawingState {
    public final java.util.List<float[]> paths = new java.util.ArrayList<>();
    public int color;
}
