/*
 * A Function0 singleton whose invoke reports whether crash reporting is available, read from the
 * core features object cast to ReproConfig.
 */
package app.holder2;

import core.features.Features;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import repro2.ReproConfig;

public final class CacheManagerHolder extends Lambda implements Function0 {
    public static final CacheManagerHolder instance = new CacheManagerHolder(0);

    @Override
    public final Object invoke() {
        // Each call reads the current value again; nothing is cached.
        return ((ReproConfig) Features.getCore()).isCrashReportingAvailable();
    }

    public CacheManagerHolder(int i) {
        super(i);
    }
}
