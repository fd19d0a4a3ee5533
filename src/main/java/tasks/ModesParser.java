package tasks;

import java.util.Map;

/** Applies the modes a features response gives (mode key to its Integer value) to a feature's settings. */
public interface ModesParser {
    void applyModes(Map modesMap);
}
