package aztec;

import app.codec.path.PathState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Aztec high-level encoding tables and state pruning for FontRequestConfig.encodeAztec. Modes:
 * 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT.
 */
public final class HighLevelEncoder {

    /** For each mode, the code of each byte value in that mode, or 0 where it has none. */
    public static final int[][] LATCH_COSTS = new int[5][256];

    /** The shift code from one mode (row) to another (column), or -1 where no shift exists. */
    public static final int[][] SHIFT_COSTS = new int[5][5];

    // MIXED codes 1..27 and PUNCT codes 1..30 in code order (ISO/IEC 24778); PUNCT codes 2..5
    // are the pairs CR LF, ". ", ", " and ": ", handled by the caller, so they hold '\0' here.
    private static final String MIXED = "\0 \1\2\3\4\5\6\7\b\t\n\13\f\r\33\34\35\36\37@\\^_`|~\177";
    private static final String PUNCT = "\0\r\0\0\0\0!\"#$%&'()*+,-./:;<=>?[]{}";

    static {
        LATCH_COSTS[0][' '] = 1;
        LATCH_COSTS[1][' '] = 1;
        LATCH_COSTS[2][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) {
            LATCH_COSTS[0][c] = c - 'A' + 2;
        }
        for (int c = 'a'; c <= 'z'; c++) {
            LATCH_COSTS[1][c] = c - 'a' + 2;
        }
        for (int c = '0'; c <= '9'; c++) {
            LATCH_COSTS[2][c] = c - '0' + 2;
        }
        LATCH_COSTS[2][','] = 12;
        LATCH_COSTS[2]['.'] = 13;
        for (int code = 1; code < MIXED.length(); code++) {
            LATCH_COSTS[3][MIXED.charAt(code)] = code;
        }
        for (int code = 1; code < PUNCT.length(); code++) {
            if (PUNCT.charAt(code) != 0) {
                LATCH_COSTS[4][PUNCT.charAt(code)] = code;
            }
        }
        for (int[] row : SHIFT_COSTS) {
            Arrays.fill(row, -1);
        }
        // P/S is code 0 from UPPER, LOWER, DIGIT and MIXED; U/S is 28 from LOWER, 15 from DIGIT.
        SHIFT_COSTS[0][4] = 0;
        SHIFT_COSTS[1][4] = 0;
        SHIFT_COSTS[2][4] = 0;
        SHIFT_COSTS[3][4] = 0;
        SHIFT_COSTS[1][0] = 28;
        SHIFT_COSTS[2][0] = 15;
    }

    public final byte[] bytes;

    public HighLevelEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Drops every state that another state is at least as good as. */
    public static List<PathState> minimize(Iterable<PathState> states) {
        List<PathState> kept = new ArrayList<>();
        for (PathState candidate : states) {
            boolean dominated = false;
            for (Iterator<PathState> it = kept.iterator(); it.hasNext(); ) {
                PathState other = it.next();
                if (other.canReplaceWith(candidate)) {
                    dominated = true;
                    break;
                }
                if (candidate.canReplaceWith(other)) {
                    it.remove();
                }
            }
            if (!dominated) {
                kept.add(candidate);
            }
        }
        return kept;
    }
}
