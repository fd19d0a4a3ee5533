package mk;

import okio.ByteString;

/**
 * An immutable byte string (shrunk name of Okio's ByteString): bytes is the Okio value.
 */
public final class k_2 {
    public final ByteString bytes;

    public k_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public String utf8() {
        return bytes.utf8();
    }
}
