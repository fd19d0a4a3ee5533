package drawscope;

/** A draw scope over a canvas: its parameters and the size being drawn. */
public final class CanvasDrawScope {
    /** The draw context: reports the current drawing size. */
    public final class DrawContext {
        public long getSize() {
            return drawParams.size;
        }
    }

    public final DrawParams drawParams = new DrawParams();
    public final DrawContext drawContext = new DrawContext();
}
