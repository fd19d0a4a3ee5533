package capture;

/** A capture whose completer is released when it ends. */
public class CaptureSession {
    public Object completer;

    public CaptureSession(Object completer) {
        this.completer = completer;
    }
}
