package mk;

import okio.ByteString;

/**
 * An immutable byte string (over Okio's ByteString): bytes is the Okio value.
 */
public final class ByteStringHolder {
    public final ByteString bytes;

    public ByteStringHolder(ByteString bytes) {
        this.bytes = bytes;
    }

    public String utf8() {
        return bytes.utf8();
    }
}
