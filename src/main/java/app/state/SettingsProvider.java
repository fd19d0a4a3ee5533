package app.state;

import app.wrapper.SessionConfig;

/**
 * The SDK's runtime state as runnables.MultiTaskRunnable kind 8 reads it: sessionConfig, the
 * latest repro-modes configuration (null until one is applied).
 */
public final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public volatile SessionConfig sessionConfig;

    private SettingsProvider() {
    }

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }
}
