package panel;

import android.view.Window;

/**
 * The window callback a panel (options) menu is created and prepared through.
 */
public interface PanelCallback extends Window.Callback {
}
