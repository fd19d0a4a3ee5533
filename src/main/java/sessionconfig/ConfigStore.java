package sessionconfig;

/** The v3 sessions' configuration store, one for the process (ServiceProvider kind 0 hands it out). */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }
}
