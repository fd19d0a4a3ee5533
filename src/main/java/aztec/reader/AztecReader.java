package aztec.reader;

import generator.BarcodeGenerator;

import decoding.DecoderResult;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.ConditionalPropertyParcel;
import barcode.FinderPoint;
import barcode.FormatFailureException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;

import decoder.Decoder;

import detector.AztecDetector;

import java.util.ArrayList;
import java.util.EnumMap;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  @Override
  public final void reset() {
  }

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result of the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatFailureException if an Aztec code cannot be decoded
   */
  @Override
  public final Result decode(BinaryBitmap image, EnumMap hints) {
    try {
      AztecDetector detector = new AztecDetector(image.getBlackMatrix());

      // Both passes write here, so after a successful decode it holds the points of the pass that
      // produced the text.
      FinderPoint[] points = null;
      DecoderResult decoderResult = null;
      // First-pass errors are kept so they can be rethrown in place of a second-pass error.
      NotFoundException firstError = null;
      FormatFailureException fe = null;
      // 1. Perform regular decode
      try {
        BarcodeGenerator detectorResult = detector.detect(false);
        points = (FinderPoint[]) detectorResult.points;
        Decoder decoder = new Decoder();
        decoderResult = decoder.decode(detectorResult);
      } catch (NotFoundException e) {
        firstError = e;
      } catch (FormatFailureException e) {
        fe = e;
      }

      // 2. Check if we succeeded
      if (decoderResult == null) {
        // 3. Perform Inverted decoding
        try {
          // The second pass reuses the same detector with the inverted flag set, so a failing
          // first pass costs a second full detection.
          BarcodeGenerator detectorResult = detector.detect(true);
          points = (FinderPoint[]) detectorResult.points;
          Decoder decoder = new Decoder();
          decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException | FormatFailureException e) {
          // 4. In case where both normal and inverted don't succeed,
          // we want to throw the first error we came across.
          if (firstError != null) {
            // Only one of the two first-pass errors can be set, so the order here is
            // NotFoundException, then FormatFailureException, then the inverted-pass error.
            throw firstError;
          }
          if (fe != null) {
            throw fe;
          }
          throw e;
        }
      }

      // A result point callback hint cannot be used by this reader.
      if (hints != null && hints.get(ConditionalPropertyParcel.NEED_RESULT_POINT_CALLBACK) != null) {
        // This check runs only after a successful decode, and the outer catch passes the exception
        // through unchanged.
        throw new ClassCastException();
      }

      BarcodeFormat format = BarcodeFormat.AZTEC;
      System.currentTimeMillis();
      Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, format, 0);
      ArrayList byteSegments = (ArrayList) decoderResult.byteSegments;
      if (byteSegments != null) {
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = (String) decoderResult.ecLevel;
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
