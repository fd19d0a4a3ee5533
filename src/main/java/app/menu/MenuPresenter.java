package app.menu;

/** A menu: it can be closed (setEnabled(false)) and can perform one of its items with flags. */
public interface MenuPresenter {
    void setEnabled(boolean enabled);

    boolean performAction(MenuEntry entry, Object presenter, int flags);
}
