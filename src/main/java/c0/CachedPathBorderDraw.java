package c0;

/**
 * The draw block of a path border drawn through its cached bitmap (from
 * app.chat.sync.LambdaDispatcher kind 16): draws the bitmap (bitmapRef.a, a Q0.AndroidImageBitmap) at the
 * border's bounds, through the colour filter when there is one.
 */
public final class CachedPathBorderDraw implements Bj.c_2 {
    public final P0.d_2 bounds;
    public final Cj.z_2 bitmapRef;
    public final long bitmapSize;
    public final Q0.BlendModeColorFilter colorFilter;

    public CachedPathBorderDraw(P0.d_2 bounds, Cj.z_2 bitmapRef, long bitmapSize, Q0.BlendModeColorFilter colorFilter) {
        this.bounds = bounds;
        this.bitmapRef = bitmapRef;
        this.bitmapSize = bitmapSize;
        this.colorFilter = colorFilter;
    }

    @Override
    public Object a(Object drawScope) {
        Q0.AndroidImageBitmap bitmap = (Q0.AndroidImageBitmap) bitmapRef.a;
        if (bitmap != null) {
            android.graphics.Paint paint = DrawBlocks.paint(null, null, colorFilter);
            android.graphics.Rect source = new android.graphics.Rect(0, 0, (int) (bitmapSize >> 32), (int) bitmapSize);
            android.graphics.RectF target = new android.graphics.RectF(bounds.a, bounds.b, bounds.a + source.width(), bounds.b + source.height());
            DrawBlocks.canvas(drawScope).drawBitmap(bitmap.a, source, target, paint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
