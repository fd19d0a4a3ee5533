package app.menu;

/**
 * The cascading menu popup: while suppressStateChange is set, a closing submenu closes at once
 * (no exit animation, no dismiss callbacks).
 */
public final class MenuHost {
    public boolean suppressStateChange;
}
