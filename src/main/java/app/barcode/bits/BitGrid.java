package app.barcode.bits;

import com.google.zxing.common.BitMatrix;

/**
 * A binarized image for the QR detector: width by height modules, get(x, y) true for black.
 * Backed by ZXing's BitMatrix.
 */
public final class BitGrid {
    public final int width;
    public final int height;
    public final BitMatrix matrix;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
    }

    public BitGrid(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    public void set(int x, int y) {
        matrix.set(x, y);
    }
}
