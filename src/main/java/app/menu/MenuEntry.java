package app.menu;

/** An item of a cascading menu (app.chat.sync.TaskRunnable kind 10 opens its submenu when it is enabled). */
public interface MenuEntry {
    boolean isEnabled();

    boolean hasSubMenu();
}
