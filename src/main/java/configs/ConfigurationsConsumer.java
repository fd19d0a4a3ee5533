package configs;

/**
 * Takes in the configuration changes of a feature whose availability its provider answers
 * (app.anr2.AnrDependencies: the background ANRs').
 */
public final class ConfigurationsConsumer {
    public final app.anr2.ConfigurationsProvider provider;

    public ConfigurationsConsumer(app.anr2.ConfigurationsProvider provider) {
        this.provider = provider;
    }
}
