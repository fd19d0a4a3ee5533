package app.dialogs;

import android.view.View;

/** An SDK dialog with a text input; the keyboard is shown for inputView once it has focus. */
public final class AlertDialog2 {
    public final View inputView;

    public AlertDialog2(View inputView) {
        this.inputView = inputView;
    }
}
