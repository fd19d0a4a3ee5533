package Q3;

import android.util.SparseArray;

/**
 * A transport stream extractor's state (shrunk name): h the readers by PID, n how many program
 * map tables are expected, a its mode (2 = HLS, which keeps the PAT reader).
 */
public class F_2 {
    public final SparseArray<Object> h = new SparseArray<>();
    public int n;
    public final int a;

    public F_2(int mode) {
        this.a = mode;
    }
}
