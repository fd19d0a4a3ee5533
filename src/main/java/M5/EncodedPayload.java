package M5;

import com.google.android.datatransport.Encoding;

/** An encoded event payload: its encoding and bytes. */
public final class EncodedPayload {
    public final Encoding a;
    public final byte[] b;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
