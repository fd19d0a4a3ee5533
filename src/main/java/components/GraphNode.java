package components;

import java.util.HashSet;

/** A component in the dependency graph: the components it needs and the ones that need it. */
public final class GraphNode {
    public final ComponentSpec component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public GraphNode(ComponentSpec component) {
        this.component = component;
    }
}
