package app.diagnostics2;

/**
 * A consent status as stored in a consent string, one character per status: '-' not yet set,
 * '+' set by policy, '0' denied, '1' granted.
 */
public enum CharState {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    CharState(char code) {
        this.code = code;
    }
}
