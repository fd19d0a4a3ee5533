package analytics;

/**
 * Event after which the feature states are checked again.
 */
public final class ConfigChangedEvent extends SingletonEvent {

    /**
     * Shared single instance; collectors match it by type, not identity.
     */
    public static final ConfigChangedEvent instance = new ConfigChangedEvent();

}
