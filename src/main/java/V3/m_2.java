package V3;

/**
 * One entry of a navigation back stack (shrunk name; androidx.navigation >= 2.4 is not on the
 * class path): identified by its unique id.
 */
public final class m_2 {
    public final String id;

    public m_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "NavBackStackEntry(" + id + ")";
    }
}
