package aztec.reader;

import com.google.zxing.aztec.AztecDetectorResult;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import java.util.ArrayList;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  @Override
  public final void reset() {
  }

  @Override
  public final Result decode(BinaryBitmap image) {
    return decode(image, null);
  }

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result of the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) {
    try {
      Detector detector = new Detector(image.getBlackMatrix());

      // Both passes write here, so after a successful decode it holds the points of the pass that
      // produced the text.
      ResultPoint[] points = null;
      DecoderResult decoderResult = null;
      // First-pass errors are kept so they can be rethrown in place of a second-pass error.
      NotFoundException firstError = null;
      FormatException fe = null;
      // 1. Perform regular decode
      try {
        AztecDetectorResult detectorResult = detector.detect(false);
        points = detectorResult.getPoints();
        Decoder decoder = new Decoder();
        decoderResult = decoder.decode(detectorResult);
      } catch (NotFoundException e) {
        firstError = e;
      } catch (FormatException e) {
        fe = e;
      }

      // 2. Check if we succeeded
      if (decoderResult == null) {
        // 3. Perform Inverted decoding
        try {
          // The second pass reuses the same detector with the inverted flag set, so a failing
          // first pass costs a second full detection.
          AztecDetectorResult detectorResult = detector.detect(true);
          points = detectorResult.getPoints();
          Decoder decoder = new Decoder();
          decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException | FormatException e) {
          // 4. In case where both normal and inverted don't succeed,
          // we want to throw the first error we came across.
          if (firstError != null) {
            // Only one of the two first-pass errors can be set, so the order here is
            // NotFoundException, then FormatException, then the inverted-pass error.
            throw firstError;
          }
          if (fe != null) {
            throw fe;
          }
          throw e;
        }
      }

      // Report the located points to a result point callback hint, if one was given.
      if (hints != null && hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
        // This runs only after a successful decode.
        ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }

      BarcodeFormat format = BarcodeFormat.AZTEC;
      long timestamp = System.currentTimeMillis();
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, format, timestamp);
      ArrayList byteSegments = (ArrayList) decoderResult.getByteSegments();
      if (byteSegments != null) {
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = decoderResult.getECLevel();
      if (ecLevel != null) {
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      return result;
    } catch (Throwable thrown) {
      // Rethrows every failure unchanged, including the checked reader exceptions, even though no
      // throws clause is declared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked reader exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original object is thrown. The return type only lets
    // callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
