package session;

/**
 * A capture session being opened on a camera (from com.torlarel.app.fragment.MultiCallback,
 * which logs it by name when its surfaces are resolved).
 */
public class CaptureSessionBase {
    public final String name;

    public CaptureSessionBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CaptureSession@" + name;
    }
}
