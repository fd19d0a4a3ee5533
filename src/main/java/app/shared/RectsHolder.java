package app.shared;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * MaxiCode error correction over GF(64) (only the members app.maxicode.MaxiCodeDecoder uses).
 */
public final class RectsHolder {
    public final int kind;
    private final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public RectsHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Corrects the data codewords of one block in place. The block starts at start and holds
     * dataCodewords followed by ecCodewords; mode 0 takes every codeword, mode 1 the even-indexed
     * ones and mode 2 the odd-indexed ones (the secondary message is interleaved in two halves).
     */
    public void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
            throws ChecksumException {
        int total = dataCodewords + ecCodewords;
        int step = mode == 0 ? 1 : 2;
        int first = mode == 2 ? 1 : 0;
        int[] words = new int[total / step];
        for (int i = first, j = 0; i < total; i += step, j++) {
            words[j] = codewordBytes[start + i] & 0xFF;
        }
        try {
            rsDecoder.decode(words, ecCodewords / step);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = first, j = 0; i < dataCodewords; i += step, j++) {
            codewordBytes[start + i] = (byte) words[j];
        }
    }
}
