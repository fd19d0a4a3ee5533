package app.clips.ui2;

import app.fallback.FallbackProvider;

/**
 * Whether early crash capture may run: it needs crash reporting to be available (the stored
 * crash-reporting availability flag).
 */
public final class EarlyCaptureCheck {
    private EarlyCaptureCheck() {
    }

    public static boolean isAllowed() {
        return (Boolean) FallbackProvider.INSTANCE.invoke();
    }
}
