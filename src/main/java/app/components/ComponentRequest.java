package app.components;

import java.util.Map;

/**
 * A request for the components a registrar declared (by type), resolved within scope.
 */
public final class ComponentRequest {
    public final Map components;
    public Object scope;

    public ComponentRequest(Map components) {
        this.components = components;
    }
}
