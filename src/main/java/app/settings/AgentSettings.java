package app.settings;

/**
 * The SDK's agent settings that the string lookups read (app.common.ErrorLogger.settings): store
 * holds the overridden texts (an app.overrides.OverrideStore).
 */
public final class AgentSettings {
    public Object store;

    public AgentSettings(Object store) {
        this.store = store;
    }
}
