package app.extract;

import java.io.IOException;

/**
 * Media input that can be looked ahead without consuming it (the extractors' input): peeks read
 * from the peek position, which starts where reading stands and can be moved back to it.
 */
public abstract class PeekableInput {
    /** How far past the read position the next peek starts. */
    public int peekPosition;

    /**
     * Peeks length bytes into target at offset. Returns false only when allowEndOfInput is set
     * and the input ends before the first byte; an end of input after that throws EOFException.
     */
    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Moves the peek position on by length bytes, with the same end-of-input rule as peekFully. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        byte[] skipped = new byte[length];
        boolean peeked = peekFully(skipped, 0, length, allowEndOfInput);
        return peeked;
    }

    public void resetPeekPosition() {
        peekPosition = 0;
    }
}
