package barcodes;

import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Encodes text as a barcode of the given format (a multi-format writer). */
public interface CouponCountdownTimer {
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, EnumMap hints) throws WriterException;
}
