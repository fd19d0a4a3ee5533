package capture;

/** Told whether the soft keyboard is visible. */
public interface KeyboardListener {
    void onKeyboardVisibilityChanged(boolean visible);
}
