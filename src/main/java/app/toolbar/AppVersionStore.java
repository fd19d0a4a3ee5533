package app.toolbar;

import android.view.Menu;

import panel.PanelCallback;

/**
 * A toolbar action bar's options menu holder (shrunk-name twin of app.util.AppVersionStore):
 * the window callback that fills the menu, and the menu itself (glide.n_2 kind 19 rebuilds it).
 */
public final class AppVersionStore {
    public final PanelCallback callback;
    private final Menu menu;

    public AppVersionStore(PanelCallback callback, Menu menu) {
        this.callback = callback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
