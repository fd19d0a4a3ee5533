package tasks;

import java.util.Map;

/**
 * A feature configuration that follows the SDK's mode map (feature id -> mode); getMaxMode is the
 * highest mode the feature reacts to.
 */
public interface ModeAware {
    void applyModes(Map modesMap);

    int getMaxMode();
}
