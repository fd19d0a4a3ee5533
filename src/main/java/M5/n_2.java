package M5;

import com.google.android.datatransport.Encoding;

/** An encoded event payload (shrunk name): its encoding and bytes. */
public final class n_2 {
    public final Encoding a;
    public final byte[] b;

    public n_2(Encoding encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
