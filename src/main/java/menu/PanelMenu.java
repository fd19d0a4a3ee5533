package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A panel menu whose change notifications can be held back while it is rebuilt.
 */
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
