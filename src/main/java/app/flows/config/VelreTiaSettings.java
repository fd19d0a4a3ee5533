package app.flows.config;

/**
 * The app-flows settings: whether app flows are recorded, and how many may be sent per request.
 */
public interface VelreTiaSettings {
    boolean isEnabled();

    int getRequestLimit();
}
