package app.settings;

/** The v3 session sync's settings as its providers hand them out (app.settings.FlagReader). */
public interface SettingsController {
}
