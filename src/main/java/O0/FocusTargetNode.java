package O0;

/**
 * Project class (Compose's focus target node): q0() fetches its focus properties,
 * a fresh set the node's property block (if any) fills in.
 */
public class FocusTargetNode {
    public Bj.c_2 propertiesBlock;

    public FocusProperties q0() {
        FocusProperties properties = new FocusProperties();
        if (propertiesBlock != null) {
            propertiesBlock.a(properties);
        }
        return properties;
    }
}
