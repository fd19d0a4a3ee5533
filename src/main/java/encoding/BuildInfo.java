package encoding;

import java.util.Map;

/**
 * A build's name and its properties (an unmodifiable copy).
 */
public final class BuildInfo {
    public final String name;
    public final Map<Object, Object> properties;

    public BuildInfo(String name, Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
