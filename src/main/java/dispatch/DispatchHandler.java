package dispatch;

import location.ThemeConfig;

/**
 * Told to cancel what is pending when the configuration changes.
 */
public interface DispatchHandler {
    void cancelPending(ThemeConfig config);
}
