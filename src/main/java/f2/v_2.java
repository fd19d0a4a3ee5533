package f2;

/**
 * Holds a soft keyboard controller (shrunk name, from app.login2.ScheduledTask kind 14):
 * b the controller (Db.SoftKeyboardHelper). screenshot.CaptureDependencies also names this type.
 */
public class v_2 {
    public final Object b;

    public v_2(Object controller) {
        this.b = controller;
    }
}
