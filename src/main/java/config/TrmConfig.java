package config;

import limits.LimitsConfig;

/** Configuration of the app-terminations migrator: its limits (a limits.LimitsStore). */
public final class TrmConfig {
    public final LimitsConfig limits;

    public TrmConfig(LimitsConfig limits) {
        this.limits = limits;
    }
}
