/*
 * Static helpers for building a two-dimensional barcode symbol with the ZXing Aztec primitives.
 * One draws square rings and corner marks into a BitMatrix. One adds Reed-Solomon check words over
 * the Galois field that matches the word size. One regroups a bit stream into words whose upper
 * bits are never all ones or all zeros. WORD_SIZES maps a layer count to the word size that both
 * the stuffing and the error-correction step take.
 */
package app.codec.path;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class BitStreamUtil {
    public static final int[] EMPTY_INTS = {};

    /** Codeword size in bits by layer count: 6 for 1-2 layers, 8 up to 8, 10 up to 22, 12 up to 32. */
    public static final int[] WORD_SIZES = {
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    /** Sets the square rings around the center and the corner marks. */
    public static void fillSymmetric(final BitMatrix matrix, final int center, final int size) {

        // Rings are drawn every second radius from 0 up to size-1. For example, center 5 and size
        // 4 give rings at radius 0 (the single cell 5,5) and radius 2 (the square edges from 3 to
        // 7).
        for (int i = 0; i < size; i += 2) {
            final int s = center - i, e = center + i;

            for (int j = s; j <= e; ++j) {
                matrix.set(j, s);
                matrix.set(j, e);
                matrix.set(s, j);
                matrix.set(e, j);
            }
        }

        // The marks sit at radius size, one step outside the last ring, so they never overlap it.
        int m = center - size;

        matrix.set(m, m);
        matrix.set(m + 1, m);
        matrix.set(m, m + 1);


        // There are three marks at the top-left corner, two at the top-right and one at the
        // bottom-right, so the corners can be told apart.
        final int end = center + size;

        matrix.set(end, m);
        matrix.set(end, m + 1);
        matrix.set(end, end - 1);
    }

    /** Splits the bits into words, adds error correction words and returns all words as bits. */
    public static BitArray encodeReedSolomon(final int size, final int wordSize, final BitArray bp) {

        // Integer division drops any trailing bits that do not fill a whole word.
        final int dataWords = bp.getSize() / wordSize;

        final GenericGF ev;
        switch (wordSize) {
            case 4:
                ev = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                ev = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                ev = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                ev = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                ev = GenericGF.AZTEC_DATA_12;
                break;
            // Word sizes other than 4, 6, 8, 10 and 12 have no matching field.
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        final ReedSolomonEncoder rs = new ReedSolomonEncoder(ev);

        // Size must hold more words than the data supplies. The encoder writes the check words
        // into the last totalWords - dataWords slots of d.
        final int totalWords = size / wordSize;
        final int[] d = new int[totalWords];

        // Bits are packed most significant first. For wordSize 6, the bits 101001 become 41.
        for (int i = 0, n = bp.getSize() / wordSize; i < n; i++) {
            int v = 0;
            for (int j = 0; j < wordSize; j++) {
                if (bp.get(i * wordSize + j)) {
                    v |= 1 << (wordSize - j - 1);
                }
            }
            d[i] = v;
        }

        rs.encode(d, totalWords - dataWords);

        // Leading zero bits pad the output to exactly size bits. For size 100 and wordSize 6, that
        // gives 4 zeros followed by 16 words.
        int missingBits = size % wordSize;
        final BitArray bw = new BitArray();
        bw.appendBits(0, missingBits);
        for (int i = 0; i < totalWords; i++) {
            bw.appendBits(d[i], wordSize);
        }

        return bw;
    }

    /** Regroups the bits into words, avoiding words of all ones or all zeros in the upper bits. */
    public static BitArray stuffBits(BitArray bp, final int wordSize) {
        final BitArray padded = new BitArray();
        final int len = bp.getSize();
        // The mask covers every bit but the lowest. For wordSize 6 it is 111110 (62).
        final int mask = (1 << wordSize) - 2;
        for (int i = 0; i < len; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                // Positions past the end of the input count as ones, so the last word is padded
                // with ones.
                if (i + j >= len || bp.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // The low bit is forced to 0 and i steps back one, so only wordSize-1 input bits are
            // used. For example, 111111 becomes 111110, and its last 1 starts the next word.
            if ((word & mask) == mask) {
                padded.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0) {
                // Here the low bit is forced to 1 and, as above, the dropped input bit is read
                // again in the next word.
                padded.appendBits(word | 1, wordSize);
                i--;
            } else {
                padded.appendBits(word, wordSize);
            }
        }
        return padded;
    }

}
