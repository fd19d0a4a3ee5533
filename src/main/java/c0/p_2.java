package c0;

/**
 * What a border is drawn with, kept between draws (shrunk name of Compose's BorderCache; from
 * app.chat.sync.LambdaDispatcher kind 16): a the image bitmap a path border is drawn into, b the
 * canvas over it, c the draw scope over that canvas, d the border path.
 */
public final class p_2 {
    public Q0.AndroidImageBitmap a;
    public Q0.AndroidCanvas b;
    public S0.CanvasDrawScope c;
    public Q0.Path d;
}
