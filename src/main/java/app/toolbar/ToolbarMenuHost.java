package app.toolbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * An action bar drawn by a Toolbar: the toolbar (through its decor wrapper) and the window
 * callback its menu is reported to.
 */
public class ToolbarMenuHost {
    /** The toolbar side: its decor wrapper answers whether the overflow menu shows. */
    public static class ToolbarHolder {
        public final DecorToolbar decor;

        public ToolbarHolder(DecorToolbar decor) {
            this.decor = decor;
        }
    }

    public final ToolbarHolder toolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(DecorToolbar decor, Window.Callback windowCallback) {
        this.toolbar = new ToolbarHolder(decor);
        this.windowCallback = windowCallback;
    }
}
