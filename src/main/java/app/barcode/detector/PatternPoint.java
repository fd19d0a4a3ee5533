package app.barcode.detector;

import com.google.zxing.ResultPoint;

/**
 * A point found in the image (ZXing's ResultPoint), with its coordinates open to the detector.
 */
public class PatternPoint extends ResultPoint {
    public final float x;
    public final float y;

    public PatternPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
