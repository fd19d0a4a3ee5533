package repro.config;

import java.util.Map;

/**
 * A feature area's configuration handler: applies the features response, the modes map of the
 * repro state, and migrates the area's older preferences once.
 */
public interface ConfigStore {
    void parseConfigurations(String content);

    void onModesChanged(Map modes);

    void reset();
}
