package app.compat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An AppCompat activity's delegate as its action-mode menu callback sees it: the activity's
 * window (whose callback hears of opened menus) and the closing of an action menu.
 */
public class CompatDelegate {
    public final Window window;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    /** Closes the given action menu. */
    public void closeMenu(MenuBuilder menu) {
        if (menu != null) {
            menu.close();
        }
    }
}
