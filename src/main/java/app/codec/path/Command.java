package app.codec.path;

import com.google.zxing.common.BitArray;

/**
 * A step in a chain of bit-append operations; each step links to the one before it.
 */
public abstract class Command {
    public final Command prev;

    public Command(Command prev) {
        this.prev = prev;
    }

    public abstract void write(BitArray bp, byte[] data);

    public static final RawBitsCommand NOOP = new RawBitsCommand(null, 0, 0);
}
