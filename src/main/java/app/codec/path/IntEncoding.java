package app.codec.path;

import java.util.Arrays;

/**
 * Aztec character-mode tables used by {@link PathState}: modes 0 UPPER, 1 LOWER, 2 DIGIT,
 * 3 MIXED, 4 PUNCT. A latch entry packs the code's bit length in the high 16 bits and the code
 * words (written most significant first) in the low 16 bits; a shift entry is the 4- or 5-bit
 * shift code, or -1 where no shift exists.
 */
final class IntEncoding {

    static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    // Mode words of the Aztec symbology: L/L 28, M/L 29, D/L 30, U/L 29 (from MIXED) or
    // 31 (from PUNCT) or 14 (from DIGIT, 4 bits), P/L 30 (from MIXED), B/S 31.
    static final int[][] LATCH_TABLE = {
            {0, seq(5, 28), seq(5, 30), seq(5, 29), seq(5, 29, 5, 30)},
            {seq(5, 30, 4, 14), 0, seq(5, 30), seq(5, 29), seq(5, 29, 5, 30)},
            {seq(4, 14), seq(4, 14, 5, 28), 0, seq(4, 14, 5, 29), seq(4, 14, 5, 29, 5, 30)},
            {seq(5, 29), seq(5, 28), seq(5, 29, 5, 30), 0, seq(5, 30)},
            {seq(5, 31), seq(5, 31, 5, 28), seq(5, 31, 5, 30), seq(5, 31, 5, 29), 0},
    };

    static final int[][] SHIFT_TABLE = new int[5][5];

    static {
        for (int[] row : SHIFT_TABLE) {
            Arrays.fill(row, -1);
        }
        // P/S is word 0 in UPPER, LOWER, MIXED and DIGIT; U/S is 28 in LOWER and 15 in DIGIT.
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[2][0] = 15;
    }

    private IntEncoding() {
    }

    /** Packs (width, word) pairs into one latch entry. */
    private static int seq(int... widthsAndWords) {
        int bits = 0;
        int value = 0;
        for (int i = 0; i < widthsAndWords.length; i += 2) {
            bits += widthsAndWords[i];
            value = (value << widthsAndWords[i]) | widthsAndWords[i + 1];
        }
        return (bits << 16) | value;
    }
}
