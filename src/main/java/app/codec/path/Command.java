package app.codec.path;

import bits.BitWriter;

/**
 * A step in a chain of bit-append operations; each step links to the one before it.
 */
public abstract class Command {
    public final Command prev;

    public Command(Command prev) {
        this.prev = prev;
    }

    public abstract void write(BitWriter bp, byte[] data);

    public static final RawBitsCommand NOOP = new RawBitsCommand(null, 0, 0);
}
