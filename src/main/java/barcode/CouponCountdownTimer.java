package barcode;

import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/** A barcode writer for one format (the Aztec writer: FontRequestConfig kind 3). */
public interface CouponCountdownTimer {
    BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, EnumMap hints);
}
