package app.codec.path;

/**
 * Current state of encoding: the commands so far, the current mode, the length of the pending
 * literal byte run and the bit cost.
 */
public final class PathState {

    public static final PathState INITIAL = new PathState(Command.NOOP, 0, 0, 0);

    public final Command command;
    public final int mode;
    public final int runLength;
    public final int bitCost;

    public PathState(Command command, int mode, int runLength, int bitCost) {
        this.command = command;
        this.mode = mode;
        this.runLength = runLength;
        this.bitCost = bitCost;
    }

    /**
     * Create a new state representing this state, with one more literal byte appended.
     */
    public final PathState extendLiteral(int pos) {
        Command command = this.command;
        int mode = this.mode;
        int bitCost = this.bitCost;
        // Modes 2 and 4 first latch to mode 0.
        if (mode == 4 || mode == 2) {
            final int[] t = IntEncoding.LATCH_TABLE[mode];
            mode = 0;
            final int v = t[0],
                    bl = v >> 16;
            command = new RawBitsCommand(command, v & 0xffff, bl);
            bitCost += bl;
        }

        int runLength = this.runLength;
        int addedBitCost = 8;
        if (runLength == 0 || runLength == 31) {
            addedBitCost = 18;
        } else if (runLength == 62) {
            addedBitCost = 9;
        }

        runLength++;
        final PathState pathState = new PathState(command, mode, runLength, bitCost + addedBitCost);
        if (runLength == 2078) {
            return pathState.closeLiteral(pos + 1);
        }
        return pathState;
    }

    /**
     * Create a new state representing this state, with the pending literal run turned into a
     * single literal command.
     */
    public final PathState closeLiteral(int pos) {
        final int runLength = this.runLength;
        if (runLength == 0) {
            return this;
        }
        Command c = command;
        c = new LiteralBytesCommand(c, pos - runLength, runLength);
        return new PathState(c, mode, 0, bitCost);
    }

    /**
     * Checks if this state is at least as good and the given state for every possible input.
     */
    public final boolean canReplaceWith(PathState other) {
        final int bitOffset = IntEncoding.LATCH_TABLE[mode][other.mode] >> 16;
        int bitCost = this.bitCost + bitOffset;
        if (runLength < other.runLength) {
            int addedCost = 0;
            if (other.runLength > 0) {
                addedCost = 10;
            }
            if (other.runLength > 31) {
                addedCost = 20;
            }
            if (other.runLength > 62) {
                addedCost = 21;
            }
            bitCost += addedCost;

            int currentAddedCost = 0;
            if (runLength > 0) {
                currentAddedCost = 10;
            }
            if (runLength > 31) {
                currentAddedCost = 20;
            }

            if (runLength > 62) {
                currentAddedCost = 21;
            }
            bitCost -= currentAddedCost;
        } else if (runLength > other.runLength) {
            if (other.runLength > 0) {
                bitCost += 10;
            }
        }
        return bitCost <= other.bitCost;
    }

    /**
     * Create a new state in the given mode, latching to it if needed, with the given value appended.
     */
    public final PathState switchMode(int model, int mask) {
        int bitCost = this.bitCost;
        Command command = this.command;
        int mode = this.mode;
        if (model != mode) {
            final int v = IntEncoding.LATCH_TABLE[mode][model], bl = v >> 16;
            command = new RawBitsCommand(command, v & 0xffff, bl);
            bitCost += bl;
        }

        int bitLength;
        if (model == 2) {
            bitLength = 4;
        } else {
            bitLength = 5;
        }
        command = new RawBitsCommand(command, mask, bitLength);
        return new PathState(command, model, 0, bitCost + bitLength);
    }

    /**
     * Create a new state with a shift to the given table and a 5-bit value appended.
     */
    public final PathState addEscape(int tableId, int char_) {

        int bitLength;
        if (mode == 2) {
            bitLength = 4;
        } else {
            bitLength = 5;
        }
        final int v = IntEncoding.SHIFT_TABLE[mode][tableId];
        Command command = this.command;
        command = new RawBitsCommand(command, v, bitLength);
        command = new RawBitsCommand(command, char_, 5);
        return new PathState(command, mode, 0, bitCost + bitLength + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", IntEncoding.MODE_NAMES[mode], bitCost, runLength);
    }
}
