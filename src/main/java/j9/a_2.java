package j9;

import d9.BarcodeNotFoundException;
import i9.b_2;

/**
 * Finds the white rectangle around a barcode, starting from the image centre (shrunk name of
 * ZXing's WhiteRectangleDetector): the starting window is 30 pixels square, halved for images
 * too small; images smaller than that window have no barcode.
 */
public final class a_2 {
    public final b_2 image;
    public final int initSize;
    public final int leftInit;
    public final int rightInit;
    public final int upInit;
    public final int downInit;

    public a_2(b_2 image) throws BarcodeNotFoundException {
        this(image, 10, image.a / 2, image.b / 2);
    }

    public a_2(b_2 image, int initSize, int x, int y) throws BarcodeNotFoundException {
        this.image = image;
        this.initSize = initSize;
        int halfSize = initSize / 2;
        this.leftInit = x - halfSize;
        this.rightInit = x + halfSize;
        this.upInit = y - halfSize;
        this.downInit = y + halfSize;
        if (upInit < 0 || leftInit < 0 || downInit >= image.b || rightInit >= image.a) {
            throw new BarcodeNotFoundException();
        }
    }
}
