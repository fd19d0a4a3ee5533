package f2;

/**
 * Holds a soft keyboard controller (from app.login2.ScheduledTask kind 14):
 * b the controller (Db.SoftKeyboardHelper). screenshot.CaptureDependencies also names this type.
 */
public class KeyboardControllerHolder {
    public final Object b;

    public KeyboardControllerHolder(Object controller) {
        this.b = controller;
    }
}
