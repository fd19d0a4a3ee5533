package app.anr;

/**
 * Project class (after Compose's text-layout result proxy): a the text layout; d(offset)
 * turns a packed offset in the decoration box into one in the inner text field (minus
 * innerOffset, the inner field's packed offset in the box).
 */
public class TextLayoutResultProxy {
    public final r1.TextLayoutResult a;
    public long innerOffset;

    public TextLayoutResultProxy(r1.TextLayoutResult layout) {
        this.a = layout;
    }

    public long d(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (innerOffset >> 32));
        float y = Float.intBitsToFloat((int) offset) - Float.intBitsToFloat((int) innerOffset);
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
    }
}
