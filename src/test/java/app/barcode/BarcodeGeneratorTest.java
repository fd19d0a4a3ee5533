/*
 * Checks BarcodeGenerator by decoding what it draws. Each format name and value is rendered to a
 * bitmap, read back with ZXing's MultiFormatReader, and compared on both text and detected format.
 * Further tests cover the size of a square QR code, letters in an EAN-13 value and an unknown
 * format name.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BarcodeGeneratorTest {

    /**
     * Copies the bitmap's ARGB pixels, row by row, into a luminance source, binarizes it with
     * HybridBinarizer and decodes with the TRY_HARDER hint. A bitmap with no readable code throws
     * NotFoundException.
     */
    private static Result decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
    }

    @Test
    public void eachCardFormatDecodesBackToItsValue() throws Exception {
        // Each row holds the format name passed to the generator, the value and the ZXing format
        // the reader must report. Names are passed as they stand, so the mixed form "PDF 417
        // (beta)" must map to PDF_417 just as "ean_13" maps to EAN_13.
        Object[][] cases = {
                {"ean_13", "5901234123457", BarcodeFormat.EAN_13},
                {"code_128", "CARD-0042-X", BarcodeFormat.CODE_128},
                {"PDF 417 (beta)", "LOYALTY 123456", BarcodeFormat.PDF_417},
                {"ean_8", "96385074", BarcodeFormat.EAN_8},
                {"upc_a", "036000291452", BarcodeFormat.UPC_A},
                {"upc_e", "01234565", BarcodeFormat.UPC_E},
                {"qr_code", "https://localhost/pay/7781", BarcodeFormat.QR_CODE},
        };
        for (Object[] c : cases) {
            Bitmap bitmap = new BarcodeGenerator(600, 300, (String) c[1], (String) c[0]).generate();
            Result result;
            try {
                result = decode(bitmap);
            } catch (NotFoundException e) {
                throw new AssertionError(c[0] + " did not decode");
            }
            assertEquals((String) c[0], c[1], result.getText());
            // The format is checked as well as the text because some values, such as all-digit
            // ones, could decode under a neighbouring symbology.
            assertEquals((String) c[0], c[2], result.getBarcodeFormat());
        }
    }

    @Test
    public void qrCodeFillsTheSquareItIsGiven() {
        Bitmap bitmap = new BarcodeGenerator(240, 240, "4711", "qr_code").generate();
        // A 240 by 240 request must come back at exactly that size, not at the QR code's own
        // module count.
        assertEquals(240, bitmap.getWidth());
        assertEquals(240, bitmap.getHeight());
    }

    @Test
    public void lettersInEan13AreRejected() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new BarcodeGenerator(600, 300, "59012341ABCDE", "ean_13").generate());
        // The callers show this message in their error dialog.
        assertEquals("Illegal contents", e.getMessage());
    }

    @Test
    public void unknownFormatIsRejected() {
        // "text" is none of the names accepted above, so generate() must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new BarcodeGenerator(600, 300, "12345", "text").generate());
    }
}
