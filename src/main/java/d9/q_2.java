package d9;

import com.google.zxing.ResultPoint;

/**
 * A point found in a barcode image (ZXing's ResultPoint, shrunk name), with its coordinates open
 * to the detector: a is x, b is y.
 */
public class q_2 extends ResultPoint {
    public final float a;
    public final float b;

    public q_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
