package app.util;

/** Project class: a(offset, size) is the Rect (P0.d_2) at a packed Offset with a packed Size. */
public final class RectFromOffsetAndSize {
    private RectFromOffsetAndSize() {
    }

    public static P0.d_2 a(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new P0.d_2(left, top, left + width, top + height);
    }
}
