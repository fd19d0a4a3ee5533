/*
 * Static shortcut to ReplayConfigProvider.getInstance(), so callers can reach the settings without
 * naming the provider.
 */
package config;

import app.dispatch4.ReplayConfigProvider;

/** Reaches the SDK's in-memory settings. */
public final class AppConfig {
    private AppConfig() {
    }

    public static ReplayConfigProvider getSettings() {
        return ReplayConfigProvider.getInstance();
    }
}
