package fragments;

/**
 * The fragment manager an image request manager is scoped to (support or framework), used to
 * find the request managers of child fragments.
 */
public class FragmentManagerCompat {
    public final Object fragmentManager;

    public FragmentManagerCompat(Object fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
