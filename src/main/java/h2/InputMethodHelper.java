package h2;

/**
 * The input method helper of a text input service (from
 * app.login2.ScheduledTask kind 14): b the view that takes input, c a kotlin.Lazy of its
 * InputMethodManager, d the keyboard controller holder (f2.KeyboardControllerHolder).
 */
public class InputMethodHelper {
    public final Object b;
    public final Object c;
    public final Object d;

    public InputMethodHelper(android.view.View view, kotlin.Lazy inputMethodManager, f2.KeyboardControllerHolder keyboard) {
        this.b = view;
        this.c = inputMethodManager;
        this.d = keyboard;
    }
}
