package D4;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Keyboard controllers of the item screen, chosen by kind. Kind 12 (the comments field's "done"
 * action): hiding the keyboard clears the focus, which closes the keyboard; showing it does
 * nothing.
 */
public final class j implements SoftwareKeyboardController {
    public final int kind;
    public final FocusManager focusManager;

    public j(int kind, FocusManager focusManager) {
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        focusManager.clearFocus(false);
    }
}
