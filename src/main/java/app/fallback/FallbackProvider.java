package app.fallback;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;
import repro2.ReproConfig;

/**
 * The crash sessions' availability check (as settings.SettingsProvider is the ANR one): whether
 * crash reporting is available, read from its stored preference on every invoke.
 */
public final class FallbackProvider extends Lambda implements NullaryFunction {
    public static final FallbackProvider INSTANCE = new FallbackProvider();
    private final ReproConfig config = new ReproConfig();

    private FallbackProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return config.isCrashReportingAvailable();
    }
}
