package common;

/**
 * A connection result code (4: sign-in required).
 */
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
