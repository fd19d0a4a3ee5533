/*
 * Bundles a thread pool executor with a replay configuration. Both are required to be non-null at
 * construction and are exposed as final fields for callers that need the pair together.
 */
package app.sessions3;

import java.util.concurrent.ThreadPoolExecutor;

import app.replay.ReplayConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ReplayConfigHolder {

    public final ThreadPoolExecutor executor;
    public final ReplayConfig configurations;

    public ReplayConfigHolder(ThreadPoolExecutor executor, ReplayConfig configurations) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        this.executor = executor;
        this.configurations = configurations;
    }
}
