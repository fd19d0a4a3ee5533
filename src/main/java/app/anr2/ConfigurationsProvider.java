package app.anr2;

/** Whether background ANR capture can run (BackgroundAnrAvailability answers it). */
public interface ConfigurationsProvider {
    boolean isAvailable();
}
