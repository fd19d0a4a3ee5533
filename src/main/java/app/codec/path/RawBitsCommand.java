/*
 * Command that appends a fixed value of bitCount bits. It ignores the data array, and both fields
 * are stored as shorts.
 */
package app.codec.path;

import com.google.zxing.common.BitArray;

public final class RawBitsCommand extends Command {

    public final short value;
    public final short bitCount;

    public RawBitsCommand(Command prev, int value, int bitCount) {
        super(prev);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitArray bp, byte[] data) {
        bp.appendBits(value, bitCount);
    }

    @Override
    public final String toString() {
        // A 1 set just above the value keeps its leading zeros, and substring drops that 1. For
        // example, value 5 with 4 bits gives 10101 and prints <0101>.
        return '<' + Integer.toBinaryString(1 << bitCount | value & ((1 << bitCount) - 1) | (1 << bitCount)).substring(1) + '>';
    }
}
