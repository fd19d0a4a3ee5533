package app.navigation;

/**
 * Navigation helper a screen is given by its activity: the host activity and the toolbar updater
 * to use when the screen opens further screens (kind 12: the car-wash subscription screen).
 */
public final class ActionBarController {
    public final int kind;
    public final Object host;
    public final Object toolbar;
    public final boolean pushed;

    public ActionBarController(int kind, Object host, Object toolbar, boolean pushed) {
        this.kind = kind;
        this.host = host;
        this.toolbar = toolbar;
        this.pushed = pushed;
    }
}
