package O0;

/**
 * Project class (Compose's focus target node): q0() fetches its focus properties,
 * a fresh set the node's property block (if any) fills in.
 */
public class FocusTargetNode {
    public Bj.c_2 propertiesBlock;

    public n_2 q0() {
        n_2 properties = new n_2();
        if (propertiesBlock != null) {
            propertiesBlock.a(properties);
        }
        return properties;
    }
}
