package lang;

/** An int read as unsigned (Kotlin UInt): value() gives 0..4294967295. */
public final class UnsignedInt {
    public final int bits;

    public UnsignedInt(int bits) {
        this.bits = bits;
    }

    public long value() {
        return bits & 0xFFFFFFFFL;
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
