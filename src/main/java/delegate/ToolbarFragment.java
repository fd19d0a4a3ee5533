package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * An AppCompat activity delegate's action mode state: the mode bar view and its popup, the
 * running fade, the sub-decor view insets go to, and the back handling that depends on it.
 */
public class ToolbarFragment {
    public Window window;
    public ViewGroup subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnim;
    public Object actionMode;
    /** Whether back should finish the action mode (set by updateBackCallback). */
    public boolean backFinishesActionMode;

    /** Back finishes the action mode while one is shown. */
    public void updateBackCallback() {
        backFinishesActionMode = actionMode != null;
    }
}
