package helpers;

import java.nio.ByteBuffer;

/** Buffer helpers. */
public final class Buffers {
    private Buffers() {
    }

    /** A read-only view of buffer from position 0, or null for null. */
    public static ByteBuffer readOnly(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        ByteBuffer copy = buffer.asReadOnlyBuffer();
        copy.position(0);
        return copy;
    }
}
