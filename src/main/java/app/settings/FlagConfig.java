package app.settings;

/** The v3 sessions' configuration as the config readers hold it (app.settings.FlagReader). */
public interface FlagConfig {
}
