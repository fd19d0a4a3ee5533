package i9;

import com.google.zxing.common.BitMatrix;

/**
 * A binarized barcode image (ZXing's BitMatrix, shrunk name): a is the width, b the height,
 * get(x, y) true for black.
 */
public final class b_2 {
    public final int a;
    public final int b;
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.a = matrix.getWidth();
        this.b = matrix.getHeight();
    }

    /** Whether the module at (x, y) is black (same as get). */
    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
