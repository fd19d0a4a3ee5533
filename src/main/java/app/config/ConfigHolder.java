package app.config;

import java.util.Map;

/**
 * Named multi-valued settings (a header-like map: each name to its list of values).
 */
public class ConfigHolder {
    public final Map values;

    public ConfigHolder(Map values) {
        this.values = values;
    }
}
