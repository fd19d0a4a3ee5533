package Q3;

import android.util.SparseArray;

/**
 * A transport stream extractor's state: h the readers by PID, n how many program
 * map tables are expected, a its mode (2 = HLS, which keeps the PAT reader).
 */
public class TsExtractor {
    public final SparseArray<Object> h = new SparseArray<>();
    public int n;
    public final int a;

    public TsExtractor(int mode) {
        this.a = mode;
    }
}
