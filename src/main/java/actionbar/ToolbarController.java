package actionbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * The toolbar-backed action bar under its shrunk name (AppCompat's ToolbarActionBar): the
 * decorated toolbar and the window callback that its menu callbacks (app.camera3.StateHolder as a
 * MenuPresenter.Callback) report to.
 */
public class ToolbarController {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;

    public ToolbarController(DecorToolbar decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
