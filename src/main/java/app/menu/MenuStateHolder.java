package app.menu;

/** A shown submenu level of a cascading menu popup: the menu it shows. */
public final class MenuStateHolder {
    public MenuPresenter presenter;

    public MenuStateHolder(MenuPresenter presenter) {
        this.presenter = presenter;
    }
}
