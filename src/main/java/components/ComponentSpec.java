package components;

import java.util.Set;

/**
 * A component to register: the types it provides, the dependencies it needs, and its kind
 * (0: its types are provided by it alone; else it adds to a set of providers).
 */
public final class ComponentSpec {
    public final Set providedTypes;
    public final Set dependencies;
    public final int kind;

    public ComponentSpec(Set providedTypes, Set dependencies, int kind) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.kind = kind;
    }
}
