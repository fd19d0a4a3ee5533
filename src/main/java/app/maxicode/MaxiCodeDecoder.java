/*
 * Decodes a MaxiCode symbol from a binarized image assumed to hold only the symbol. It finds the
 * bounding box of all black pixels, samples a 30 by 33 module grid inside it, and gathers the
 * module bits into 144 six-bit codewords through the DecodedBitStreamParser.BITNR position table.
 * The codewords go through reedSolomonDecoder.correctErrors. The mode, held in the low four bits
 * of the first codeword, picks the data length, and the parser turns the data codewords into text.
 * Modes 2 and 3 also put postcode, country and service fields in front of the message.
 */
package app.maxicode;

import app.shared.RectsHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import zxingmaxicode.DecodedBitStreamParser;

import java.text.DecimalFormat;
import java.util.Map;

public final class MaxiCodeDecoder implements Reader {

  /**
   * Every result gets this empty array, since the decoder reports no point locations.
   */
  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  public final RectsHolder reedSolomonDecoder = new RectsHolder(12);

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
    BitMatrix matrix = image.getBlackMatrix();

    // bounding box of all set pixels
    int left = matrix.getWidth();
    int height = matrix.getHeight();
    int top = height;
    int bottom = -1;
    int right = -1;
    for (int y = 0; y < height; y++) {
      for (int x32 = 0; x32 < matrix.getRowSize(); x32++) {
        // Each int holds 32 pixels of row y; bit k stands for column x32 * 32 + k, so base below
        // is the column of bit 0.
        int theBits = matrix.getRow(y, null).getBitArray()[x32];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          int base = x32 << 5;
          // The scan is skipped when even bit 0 of this word cannot lie left of the current edge.
          if (base < left) {
            int bit;
            // Finds the lowest set bit: shifting left by 31 - bit keeps only bits 0..bit, so for
            // theBits = 8 the loop stops at bit 3. It always ends because theBits is non-zero.
            for (bit = 0; theBits << 31 - bit == 0; bit++) {}
            int candidate = base + bit;
            if (candidate < left) {
              left = candidate;
            }
          }
          if (base + 31 > right) {
            int bit;
            // Mirrors the left scan from the top bit down: for theBits = 8, a shift of 3 is the
            // first to leave a non-zero value, giving bit 3.
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = base + bit;
            if (candidate > right) {
              right = candidate;
            }
          }
        }
      }
    }
    int[] enclosingRectangle;
    // A bitmap with no black pixel leaves right at -1 and bottom at -1, so no rectangle exists and
    // NotFoundException follows.
    if (right >= left && bottom >= top) {
      enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int rectLeft = enclosingRectangle[0];
    int rectTop = enclosingRectangle[1];
    int rectWidth = enclosingRectangle[2];
    int rectHeight = enclosingRectangle[3];

    // sample the 30 x 33 symbol grid, odd rows shifted by half a module
    int[] bits = new int[33];
    for (int y = 0; y < 33; y++) {
      // Takes the centre of module row y: with rectHeight 66, row 0 samples y = 1 and row 1
      // samples y = 3, both offset by rectTop.
      int iy = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
      for (int x = 0; x < 30; x++) {
        int ix = rectWidth / 2 + x * rectWidth;
        // Odd rows add half a module: with rectWidth 60, module 0 samples x = 1 on even rows and x
        // = 2 on odd rows. The clamp keeps the shifted last column inside the box.
        if (matrix.get(Math.min(((y & 1) * rectWidth / 2 + ix) / 30, rectWidth - 1) + rectLeft, iy)) {
          // x is below 30, so x / 32 is always 0 and each row fits in one int, with bit x for
          // column x.
          bits[x / 32 + y] |= 1 << (x & 0x1f);
        }
      }
    }

    byte[] codewords = new byte[144];
    for (int y = 0; y < 33; y++) {
      int[] alignmentPattern = DecodedBitStreamParser.BITNR[y];
      for (int x = 0; x < 30; x++) {
        int codewordPosition = alignmentPattern[x];
        // Negative table entries mark modules that carry no codeword bit. Position p sets bit 5 -
        // p % 6 of codeword p / 6, most significant bit first, so p = 13 adds 16 to codeword 2.
        if (codewordPosition >= 0 && (bits[x / 32 + y] >>> (x & 0x1f) & 1) != 0) {
          codewords[codewordPosition / 6] |= (byte) (1 << (5 - (codewordPosition % 6)));
        }
      }
    }

    // Runs before the mode is read, so any change it makes to the first codewords shows up in
    // codewords[0].
    reedSolomonDecoder.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    // Modes 2 to 4 keep 94 data codewords and mode 5 keeps 78; any other mode value rejects the
    // symbol.
    switch (mode) {
      case 2:
      case 3:
      case 4:
        reedSolomonDecoder.correctErrors(codewords, 20, 84, 40, 1);
        reedSolomonDecoder.correctErrors(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        reedSolomonDecoder.correctErrors(codewords, 20, 68, 56, 1);
        reedSolomonDecoder.correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Codewords 10 to 19 are left out: 10 + 84 = 94 copies codewords 20..103 for modes 2 to 4, and
    // 10 + 68 = 78 copies codewords 20..87 for mode 5.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder result = new StringBuilder(144);

    switch (mode) {
      case 2:
      case 3:
        String postcode;
        if (mode == 2) {
          int postcodeNumeric = DecodedBitStreamParser.getInt(datawords, new byte[]{
              33, 34, 35, 36, 25, 26, 27, 28, 29, 30,
              19, 20, 21, 22, 23, 24, 13, 14, 15, 16,
              17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
          // The 6-bit length field sets the zero padding. A length of 5 formats 1234 as "01234". A
          // length above 10 is a format error.
          int postcodeLength = DecodedBitStreamParser.getInt(datawords,new byte[]{39, 40, 41, 42, 31, 32});
          if (postcodeLength > 10) {
            throw FormatException.getFormatInstance();
          }
          DecimalFormat df = new DecimalFormat("0000000000".substring(0, postcodeLength));
          postcode = df.format(postcodeNumeric);
        } else {
          StringBuilder postcodeA = new StringBuilder();

          String set = DecodedBitStreamParser.SETS[0];

          // Six 6-bit values, each picking one character from SETS[0], form an alphanumeric
          // postcode.
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{39, 40, 41, 42, 31, 32})));
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{33, 34, 35, 36, 25, 26})));
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{27, 28, 29, 30, 19, 20})));
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{21, 22, 23, 24, 13, 14})));
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{15, 16, 17, 18, 7, 8})));
          postcodeA.append(set.charAt(DecodedBitStreamParser.getInt(datawords,new byte[]{9, 10, 11, 12, 1, 2})));

          postcode = postcodeA.toString();
        }
        // Pads the 10-bit country and service values to three digits, so 42 becomes 042.
        DecimalFormat threeDigits = new DecimalFormat("000");
        String country = threeDigits.format(DecodedBitStreamParser.getInt(datawords,new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service = threeDigits.format(DecodedBitStreamParser.getInt(datawords,new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        result.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
        if (result.toString().startsWith("[)>\u001e01\u001d")) {
          result.insert(9, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
        } else {
          result.insert(0, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
        }
        break;
      case 4:
        // Modes 4 and 5 read from dataword 1 and skip dataword 0, whose low four bits hold the
        // mode.
        result.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
        break;
      case 5:
        result.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
        break;
    }

    Result decoded = new Result(result.toString(), datawords, EMPTY_POINTS, BarcodeFormat.MAXICODE);
    // The mode number is what gets reported as the error correction level.
    String ecLevel = String.valueOf(mode);
    if (ecLevel != null) {
      decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return decoded;
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    // decode never reads hints, so passing null changes nothing.
    return decode(image, null);
  }

  /**
   * Nothing to clear: decode keeps its pixels, sampled bits and codewords in local variables.
   */
  @Override
  public void reset() {
    // do nothing
  }
}
