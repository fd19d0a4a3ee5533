package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu (or one of its submenus) opens or closes.
 */
public interface MenuCallback {
    void onMenuClosed(MenuBuilder menuBuilder, boolean closeSubmenus);

    boolean onMenuOpened(MenuBuilder menuBuilder);
}
