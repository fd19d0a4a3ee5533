package V3;

/**
 * One entry of a navigation back stack (androidx.navigation >= 2.4 is not on the
 * class path): identified by its unique id.
 */
public final class NavBackStackEntry {
    public final String id;

    public NavBackStackEntry(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "NavBackStackEntry(" + id + ")";
    }
}
