package callbacks;

import capture.KeyboardListener;

/** Delivers a boolean result to its target; kind 2: the keyboard visibility to a KeyboardListener. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public ResultRunnable(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            default:
                ((KeyboardListener) target).onKeyboardVisibilityChanged(value);
                return;
        }
    }
}
