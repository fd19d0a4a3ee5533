package app.diagnostics2;

/**
 * Reads a consent status from its stored character; an unknown character reads as not set.
 */
public final class CharCodes {
    private CharCodes() {
    }

    public static CharState forChar(char code) {
        for (CharState state : CharState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return CharState.UNINITIALIZED;
    }
}
