package app.menu;

/**
 * Told when a menu (or one of its submenus) opens or closes.
 */
public interface MenuCallback {
    void onMenuClosed(MenuHandle menuBuilder, boolean closeSubmenus);

    boolean onMenuOpened(MenuHandle menuBuilder);
}
