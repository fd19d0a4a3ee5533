/*
 * A BaseSession subclass with a static instance slot and a public Android Configuration field,
 * neither set by its constructor.
 */
package app.events;

import app.diagnostics2.BaseSession;

import android.content.res.Configuration;

public final class ConfigurationHolder extends BaseSession {
    public static ConfigurationHolder instance;
    public Configuration configuration;

    public ConfigurationHolder(int i) {
        super(i);
    }
}
