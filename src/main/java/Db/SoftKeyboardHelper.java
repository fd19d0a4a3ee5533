package Db;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view (from
 * app.login2.ScheduledTask kind 14): C() shows it, s() hides it.
 */
public class SoftKeyboardHelper {
    public final View view;

    public SoftKeyboardHelper(View view) {
        this.view = view;
    }

    private InputMethodManager manager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void C() {
        view.requestFocus();
        manager().showSoftInput(view, 0);
    }

    public void s() {
        manager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
