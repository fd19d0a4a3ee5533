package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws [value] as a [format] barcode ("ean_13", "code_128", "PDF 417 (beta)", "ean_8", "upc_a",
 * "upc_e", "qr_code") of at least [width] x [height] pixels, black on white. A value that does not
 * fit its format makes ZXing throw (IllegalArgumentException, or WriterException for QR/PDF417
 * capacity), which the callers show as an error.
 */
class BarcodeGenerator(
    private val width: Int,
    private val height: Int,
    private val value: String?,
    private val format: String?
) {

    fun generate(): Bitmap {
        val contents = requireNotNull(value) { "No barcode value" }
        val barcodeFormat = zxingFormat(format)
        // Linear codes get a 9-module quiet zone on each side (ZXing's default of 9 in all
        // leaves UPC-E unreadable when the bars fill the width); QR and PDF417 keep their own.
        val hints = if (barcodeFormat == BarcodeFormat.QR_CODE || barcodeFormat == BarcodeFormat.PDF_417) {
            emptyMap()
        } else {
            mapOf(EncodeHintType.MARGIN to LINEAR_QUIET_ZONE_MODULES * 2)
        }
        val matrix = MultiFormatWriter().encode(contents, barcodeFormat, width, height, hints)
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun zxingFormat(name: String?): BarcodeFormat = when (name?.lowercase()) {
        "ean_13" -> BarcodeFormat.EAN_13
        "code_128" -> BarcodeFormat.CODE_128
        "pdf 417 (beta)" -> BarcodeFormat.PDF_417
        "ean_8" -> BarcodeFormat.EAN_8
        "upc_a" -> BarcodeFormat.UPC_A
        "upc_e" -> BarcodeFormat.UPC_E
        "qr_code" -> BarcodeFormat.QR_CODE
        else -> throw IllegalArgumentException("Unsupported barcode format: $name")
    }

    private companion object {
        const val LINEAR_QUIET_ZONE_MODULES = 9
    }
}
